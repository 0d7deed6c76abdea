/*
 * A Material Button with the accent or given background and a white, bold, centred label, in light
 * and dark grey when disabled. Clicks go straight to onClick.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.gardenor.optimusprime.ds.DSTheme

/**
 * The app's filled button. A disabled button keeps its label but is greyed out.
 */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color = Color(DSTheme.colors.colorAccent)
) {
    // When enabled is false, Button also ignores clicks, not only greys out.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = Color.White,
            disabledBackgroundColor = Color.LightGray,
            disabledContentColor = Color.DarkGray
        )
    ) {
        Text(text = text, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}
