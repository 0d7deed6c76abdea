/*
 * A controlled Material TextField for search. The caller holds the text and receives edits through
 * onTextChange. The clear button only calls onClearClick, so the caller must empty the text
 * itself. The underline indicators are transparent, so only the rounded, filled background marks
 * the field.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.ds.DSTheme

/**
 * One-line search field; the clear icon shows while there is text.
 */
@Composable
fun BaseSearchField(
    modifier: Modifier,
    textToSearch: String,
    onTextChange: (String) -> Unit,
    onClearClick: () -> Unit,
    hint: String,
) {
    TextField(
        value = textToSearch,
        onValueChange = onTextChange,
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(text = hint, color = Color(DSTheme.colors.hintSearchfield)) },
        trailingIcon = if (textToSearch.isEmpty()) null else {
            { IconButton(onClick = onClearClick) { clearSearchIcon() } }
        },
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color(DSTheme.colors.textSearchfield),
            backgroundColor = Color(DSTheme.colors.bgAroundSearchfield),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
