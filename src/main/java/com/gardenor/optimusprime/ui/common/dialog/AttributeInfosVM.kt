package com.gardenor.optimusprime.ui.common.dialog

import androidx.databinding.BaseObservable

/**
 * One line of the attribute infos dialog (item_attribute_infos).
 */
class AttributeInfosVM(val attributeName: String?, val attributeDescription: String?) : BaseObservable()
