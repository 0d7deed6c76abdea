/*
 * Renders the ticket lock area in Compose: a centred status message above a slide-to-unlock
 * control. Every value comes from the view-model behind a lazy delegate, which is resolved the
 * first time Content composes. Finishing the slide calls requestUnlockTicket through the
 * fragment's binding. Once triggerAnimation becomes true, the slider animates out of view.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.SlideToUnlock

internal class EticketTicketContent(
        private val viewModelDelegate: Lazy<EticketTicketFragmentVM>,
        private val fragment: EticketTicketFragment,
) {

    @Composable
    fun Content() {
        // Until each LiveData emits, these defaults apply: not loading, animation not triggered,
        // an empty message and a locked ticket.
        val isLoading by viewModelDelegate.value.lockerIsLoading.observeAsState(false)
        val triggerAnimation by viewModelDelegate.value.triggerAnimation.observeAsState(false)
        val lockTicketText by viewModelDelegate.value.lockTicketText.observeAsState("")
        val ticketIsLocked by viewModelDelegate.value.ticketIsLocked.observeAsState(true)

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = lockTicketText,
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp,
                    color = viewModelDelegate.value.lockTicketTextColor,
                    fontWeight = viewModelDelegate.value.lockTicketTextWeight
                )
            }

            // The slider is shown only while triggerAnimation is false; switching it to true plays
            // AnimatedVisibility's default exit animation and removes the slider.
            AnimatedVisibility(visible = !triggerAnimation) {
                // When the slide finishes, the unlock request goes through fragment.binding, which
                // is lateinit, so this content must only compose after the fragment's
                // onCreateView; the null-safe call skips the request if no view-model is bound.
                SlideToUnlock(
                    isLoading = isLoading,
                    swipeText = stringResource(R.string.locker_text),
                    icon = Icons.Filled.Lock,
                    onAnimationFinished = {
                        fragment.binding.viewModel?.requestUnlockTicket()
                    })
            }
        }
    }
}
