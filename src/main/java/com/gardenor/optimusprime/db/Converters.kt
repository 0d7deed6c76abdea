/*
 * Room converters, registered on MyDatabase through @TypeConverters, that store list columns as
 * Gson JSON text and read them back.
 */
package com.gardenor.optimusprime.db

import androidx.room.TypeConverter
import com.gardenor.optimusprime.model.Barcode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lists held by an entity are stored as JSON text.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun barcodesToJson(barcodes: List<Barcode>?): String? = barcodes?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the element type, so Gson builds Barcode objects rather than maps; a
     * null column stays null.
     */
    @TypeConverter
    fun jsonToBarcodes(json: String?): List<Barcode>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Barcode>>() {}.type) }

    /**
     * Unlike the barcode pair, this pair takes and returns only non-null values.
     */
    @TypeConverter
    fun intsToJson(ints: List<Int>): String = gson.toJson(ints)

    @TypeConverter
    fun jsonToInts(json: String): List<Int> = gson.fromJson(json, object : TypeToken<List<Int>>() {}.type)
}
