package com.gardenor.optimusprime.ui.common.list

/**
 * What a list screen (default_list, fragment_theaters) shows when it has nothing to show: the
 * empty state (when hasEmpty) and the error state (when hasError), each an image and a message
 * (resource ids). A reloadMessageId of 0 hides the reload button of the error state.
 */
class ListUIConfig(
    val emptyImageId: Int = 0,
    val emptyMessageId: Int = 0,
    val errorImageId: Int = 0,
    val errorMessageId: Int = 0,
    val reloadMessageId: Int = 0,
    val hasEmpty: Boolean = true,
    val hasError: Boolean = true,
    val hasMargin: Boolean = false
)
