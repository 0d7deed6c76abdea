/*
 * Wraps a Material 3 OutlinedTextField with the app's colours and one-line input, passing the
 * label, hint, trailing slot and supporting line to the BaseInputText helpers. isPassword switches
 * three things together: the trailing slot shows the toggle, the keyboard becomes a password
 * keyboard whatever keyboardType says, and the text is masked unless showPassword is set. The
 * field holds no state of its own: text and showPassword come from the caller, and changes go back
 * through onTextChange and onShowPasswordButtonClick.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A one-line text field with a label, a hint, an error line and either a trailing icon or, for a
 * password, a show/hide toggle. A password is masked while showPassword is false.
 */
@Composable
fun BaseInputText(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    label: String,
    hint: String,
    textColor: Color,
    iconColor: Color,
    icon: ImageVector? = null,
    isPassword: Boolean = false,
    hasHidePasswordButton: Boolean = false,
    showPassword: Boolean = false,
    onShowPasswordButtonClick: (Boolean) -> Unit = {},
    isError: Boolean? = null,
    supportingText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        singleLine = true,
        label = { BaseInputTextLabel(label, textColor) },
        placeholder = { BaseInputTextHint(hint) },
        trailingIcon = {
            if (isPassword) {
                // The mask changes only when the caller passes the new showPassword back in.
                BaseInputTextPasswordToggle(hasHidePasswordButton, onShowPasswordButtonClick, showPassword, iconColor)
            } else {
                // This call is also made when icon is null; the helper receives the null.
                BaseInputTextIconButton(icon, iconColor)
            }
        },
        supportingText = { BaseInputTextSupportingError(isError, supportingText) },
        isError = isError == true,
        visualTransformation = if (isPassword && !showPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedBorderColor = iconColor
        )
    )
}
