/*
 * Holds one immutable colour palette as ARGB ints, and the companion builds two shared palettes,
 * light and dark. Each field names a role in the UI rather than a hue, so a view reads a role and
 * gets that role's value in the active palette. DSTheme.colors chooses between the two instances
 * from the app's night mode, or from the device's mode when the app follows the system.
 */
package com.gardenor.optimusprime.ds

/**
 * The design system's colours (ARGB), one set per day/night mode.
 */
class DSColors(
    val text: Int,
    val colorPrimary: Int,
    val colorSecondary: Int,
    val colorAccent: Int,
    val colorAccentText: Int,
    val colorAccentLight: Int,
    val pbImage: Int,
    val bgToolbar: Int,
    val bgTransparentToolbar: Int,
    val iconInToolbar: Int,
    val eTicketText: Int,
    val greenText: Int,
    val tintBasicIcons: Int,
    val iconEmptyMessage: Int,
    val bgEmptyMessageView: Int,
    val textSearchfield: Int,
    val tintSearchfield: Int,
    val hintSearchfield: Int,
    val bgAroundSearchfield: Int,
    val textPicker: Int,
    val iconPicker: Int,
    val bgShowtimeSection: Int,
    val titleShowtimeSection: Int,
    val subtitleShowtimeSection: Int,
    val iconShowtimeSection: Int
) {
    /**
     * Both palettes are created once, when the companion is first used, and then shared. Every
     * field is a val, so sharing them is fine.
     */
    companion object {
        /**
         * Literals such as 0xFFFFFFFF exceed Int.MAX_VALUE, so Kotlin types them as Long
         * (4294967295); toInt keeps the low 32 bits and gives -1, the same bit pattern an ARGB
         * colour int uses. A literal with a zero alpha byte, such as bgTransparentToolbar, fits in
         * an Int and needs no conversion.
         */
        val light = DSColors(
            text = 0xFF1C1C1E.toInt(),
            colorPrimary = 0xFFFFFFFF.toInt(),
            colorSecondary = 0xFFF2F2F5.toInt(),
            colorAccent = 0xFFD32F2F.toInt(),
            colorAccentText = 0xFFD32F2F.toInt(),
            colorAccentLight = 0xFFFFCDD2.toInt(),
            pbImage = 0xFFE0E0E0.toInt(),
            bgToolbar = 0xFFFFFFFF.toInt(),
            bgTransparentToolbar = 0x00000000,
            iconInToolbar = 0xFF1C1C1E.toInt(),
            eTicketText = 0xFF1C1C1E.toInt(),
            greenText = 0xFF2E7D32.toInt(),
            tintBasicIcons = 0xFF3A3A3C.toInt(),
            iconEmptyMessage = 0xFF8E8E93.toInt(),
            bgEmptyMessageView = 0xFFE5E5EA.toInt(),
            textSearchfield = 0xFF1C1C1E.toInt(),
            tintSearchfield = 0xFF6E6E73.toInt(),
            hintSearchfield = 0xFF8E8E93.toInt(),
            bgAroundSearchfield = 0xFFFFFFFF.toInt(),
            textPicker = 0xFF1C1C1E.toInt(),
            iconPicker = 0xFFD32F2F.toInt(),
            bgShowtimeSection = 0xFFFFFFFF.toInt(),
            titleShowtimeSection = 0xFF1C1C1E.toInt(),
            subtitleShowtimeSection = 0xFF6E6E73.toInt(),
            iconShowtimeSection = 0xFFD32F2F.toInt()
        )

        /**
         * The constructor has no default values, so a field added to DSColors must be given here
         * and in light, or the code does not compile.
         */
        val dark = DSColors(
            text = 0xFFF2F2F7.toInt(),
            colorPrimary = 0xFF000000.toInt(),
            colorSecondary = 0xFF1C1C1E.toInt(),
            colorAccent = 0xFFEF5350.toInt(),
            colorAccentText = 0xFFEF5350.toInt(),
            colorAccentLight = 0xFF5C1F1F.toInt(),
            pbImage = 0xFF3A3A3C.toInt(),
            bgToolbar = 0xFF1C1C1E.toInt(),
            bgTransparentToolbar = 0x00000000,
            iconInToolbar = 0xFFFFFFFF.toInt(),
            eTicketText = 0xFFF2F2F7.toInt(),
            greenText = 0xFF81C784.toInt(),
            tintBasicIcons = 0xFFE5E5EA.toInt(),
            iconEmptyMessage = 0xFF8E8E93.toInt(),
            bgEmptyMessageView = 0xFF3A3A3C.toInt(),
            textSearchfield = 0xFFF2F2F7.toInt(),
            tintSearchfield = 0xFFAEAEB2.toInt(),
            hintSearchfield = 0xFF8E8E93.toInt(),
            bgAroundSearchfield = 0xFF1C1C1E.toInt(),
            textPicker = 0xFFF2F2F7.toInt(),
            iconPicker = 0xFFEF5350.toInt(),
            bgShowtimeSection = 0xFF2C2C2E.toInt(),
            titleShowtimeSection = 0xFFF2F2F7.toInt(),
            subtitleShowtimeSection = 0xFFAEAEB2.toInt(),
            iconShowtimeSection = 0xFFEF5350.toInt()
        )
    }
}
