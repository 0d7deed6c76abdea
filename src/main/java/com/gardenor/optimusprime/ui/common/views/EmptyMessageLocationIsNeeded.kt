/*
 * Shows a centred message on the empty-message background and, below it, a button that starts
 * PickLocationActivity for a result with its REQUEST_CODE. The button appears only when the given
 * activity is a FragmentActivity; with null or any other Activity, only the message shows. The
 * picked location comes back through that activity's result callback under
 * PickLocationActivity.REQUEST_CODE.
 */
package com.gardenor.optimusprime.ui.common.views

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.movie.PickLocationActivity

/**
 * Asks for a location when showtimes can't be sorted by distance; the button opens the location
 * picker, whose result comes back to the activity.
 */
@Composable
fun EmptyMessageLocationIsNeeded(activity: Activity?) {
    // The column fills the width, so the message wraps and centres across the whole available
    // width.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(DSTheme.colors.bgEmptyMessageView))
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.location_needed_message),
            color = Color(DSTheme.colors.text),
            textAlign = TextAlign.Center
        )
        (activity as? FragmentActivity)?.let { fragmentActivity ->
            Button(
                onClick = {
                    fragmentActivity.startActivityForResult(
                        PickLocationActivity.newIntent(fragmentActivity), PickLocationActivity.REQUEST_CODE
                    )
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(DSTheme.colors.colorAccent)),
                modifier = Modifier.padding(top = 12.dp)
            ) {
                // colorSecondary text on the accent background, the same pairing a selected
                // FilterButton uses.
                Text(text = stringResource(R.string.location_needed_button), color = Color(DSTheme.colors.colorSecondary))
            }
        }
    }
}
