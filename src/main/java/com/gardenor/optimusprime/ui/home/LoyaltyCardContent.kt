/*
 * Composable body of the loyalty card section, driven by a State holding the current card and by a
 * flag that controls the credit line. It always draws the title. It draws the card details only
 * when the state holds a card: an optional balance and expiry line, a bar or QR code image, the
 * card number and an add-to-wallet button. Date formatting and the wallet action are delegated to
 * the fragment. Reading the state's value during composition makes the section recompose whenever
 * the card changes.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.account.cardholder.GiftCardItem
import com.gardenor.optimusprime.ui.common.views.BarOrQRCodeImage

/**
 * The fragment is held only for date formatting and the wallet action; the flag decides whether
 * the balance line can appear at all.
 */
internal class LoyaltyCardContent(private val loyaltyCard: State<GiftCardItem?>, private val displayCreditLeft: Boolean, private val fragment: AccountFragment) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.your_loyalty_card),
                color = Color(DSTheme.colors.text),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // When the state holds null, only the title is shown and everything below is skipped.
            loyaltyCard.value?.let { cardItem ->
                if (displayCreditLeft) {
                    // The balance line needs both the flag and a non-null balance, so a zero
                    // balance still shows as 0.
                    cardItem.balance?.let {
                        Text(
                            text = buildAnnotatedString {
                                append(stringResource(id = R.string.available_free_tickets))
                                withStyle(SpanStyle(color = Color(DSTheme.colors.text), fontWeight = FontWeight.ExtraBold)) {
                                    append("${cardItem.balance}")
                                }
                                // The expiry part is added only for a non-empty expiry. For
                                // example, balance 3 with an expiry gives the label, a bold 3, a
                                // bullet, the expiry label and a bold formatted date; without an
                                // expiry it stops after the bold 3.
                                if (!cardItem.expiracy.isNullOrEmpty()) {
                                    append(" • ")
                                    append(stringResource(id = R.string.expire_on))
                                    withStyle(SpanStyle(color = Color(DSTheme.colors.text), fontWeight = FontWeight.ExtraBold)) {
                                        // Turning the raw expiry value into display text is left
                                        // to the fragment.
                                        append(fragment.formatExpiracyDate(cardItem.expiracy))
                                    }
                                }
                            },
                            modifier = Modifier.padding(
                                top = 10.dp,
                                bottom = 0.dp,
                                end = 0.dp,
                                start = 0.dp
                            ),
                            color = Color(DSTheme.colors.text),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The number is passed as it stands, even when null, and the code image is drawn
                // on a green background.
                BarOrQRCodeImage(
                    modifier = Modifier
                        .padding(
                            top = 10.dp,
                            bottom = 0.dp,
                            end = 0.dp,
                            start = 0.dp
                        )
                        .background(Color.Green),
                    number = cardItem.number)
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(id = R.string.card_number))
                        append(": ")
                        // A null number leaves the text ending in the label and a colon followed
                        // by nothing.
                        append(cardItem.number ?: "")
                    },
                    modifier = Modifier.padding(
                        top = 10.dp,
                        bottom = 0.dp,
                        end = 0.dp,
                        start = 0.dp
                    ),
                    color = Color(DSTheme.colors.text),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                // Add to Google Wallet button
                if (cardItem.number != null) {
                    // The wallet button appears only for cards with a number. Its click reads the
                    // state again instead of using cardItem, so it sends whatever card the state
                    // holds at the moment of the click.
                    Image(
                        painter = painterResource(R.drawable.button_add_google_wallet),
                        contentDescription = "save to google pay",
                        modifier = Modifier
                            .padding(top = 10.dp, start = 4.dp, end = 4.dp)
                            .fillMaxWidth()
                            .clickable { fragment.addCardToGoogleWallet(loyaltyCard = loyaltyCard.value) }
                    )
                }
            }

        }
    }
}
