package com.gardenor.optimusprime.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemTicketBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.model.accountPageTitle
import com.gardenor.optimusprime.ui.account.cardholder.GiftCardItem
import com.gardenor.optimusprime.ui.booking.confirmation.DateMapper
import com.gardenor.optimusprime.ui.booking.confirmation.PosterMapper
import com.gardenor.optimusprime.ui.booking.confirmation.TitleMovieMapper
import com.gardenor.optimusprime.ui.common.views.BaseInputText
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.common.views.getActionBarSize
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.BasicStringListener
import com.gardenor.optimusprime.utils.DebugToolBox
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.UserManager
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.livedata.call
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The account tab. Logged out: the e-mail / password form. Logged in: one page per section of
 * BuildConfig.FEATURE_ACCOUNT_SECTIONS (points, rewards, loyalty card, tickets, redeem history,
 * gift cards, settings) under a tab row that slides away as a page scrolls.
 */
class AccountFragment : Fragment() {

    /** One tab: its title and its page. */
    class TabRowItem(val title: String, val screen: @Composable () -> Unit)

    val viewModel: AccountFragmentVM by viewModels {
        viewModelFactory {
            initializer {
                AccountFragmentVM(
                    requireActivity().application,
                    InjectorUtils.provideRepository(requireContext()),
                    MutableLiveData(false)
                )
            }
        }
    }

    private val repository by lazy { InjectorUtils.provideRepository(requireContext()) }

    // The tabs shown, their pager and the composition's scope (it has the frame clock that scrolling needs),
    // for the events that open a tab.
    private var sections: List<SectionEntity> = emptyList()
    private var pagerState: PagerState? = null
    private var pagerScope: CoroutineScope? = null

    // The pages end this far above the bottom, as the pager sits under the tab row.
    private val tabRowHeightDp = mutableStateOf(0.dp)

    companion object {
        const val PROFILE_URL = "https://www.moviehouse.example/my-account"
        const val GIFT_CARDS_URL = "https://www.moviehouse.example/gift-cards"
        private const val SIGN_UP_URL = "https://www.moviehouse.example/sign-up"

        fun instance() = AccountFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { AccountScreen() }
        }
    }

    // The member's data is fetched when the tab is created and again on the return from another screen
    // (a ticket cancelled there, say).
    override fun onResume() {
        super.onResume()
        if (!isHidden && viewModel.userConnected.value == true) {
            viewModel.fetchAllAccountData(requireContext().applicationContext)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.clickOnSignupButton.observe(viewLifecycleOwner) {
            openWebPage(getString(R.string.account_sign_up), SIGN_UP_URL)
        }
        viewModel.clickOnSubscribeLoyalty.observe(viewLifecycleOwner) {
            openWebPage(getString(viewModel.joinProgramText), PROFILE_URL)
        }
        viewModel.clickOnManageMyCards.observe(viewLifecycleOwner) {
            openWebPage(getString(R.string.account_tab_gift_cards), GIFT_CARDS_URL)
        }
        viewModel.clickOnShowRewards.observe(viewLifecycleOwner) { showSection(SectionEntity.rewards) }
        viewModel.clickOnAllMyTickets.observe(viewLifecycleOwner) { showSection(SectionEntity.tickets) }
        viewModel.clickOnTicket.observe(viewLifecycleOwner) { reference ->
            startActivity(TicketStubActivity.newIntent(requireContext(), reference, false))
        }
    }

    private fun showSection(section: SectionEntity) {
        val index = sections.indexOf(section)
        if (index < 0) return
        pagerScope?.launch { pagerState?.animateScrollToPage(index) }
    }

    private fun openWebPage(title: String, url: String) {
        startActivity(WebviewActivity.newIntent(requireActivity(), title, url, false))
    }

    /** Asks the server; a refused login gives its message to onRefused. */
    private fun login(email: String, password: String, onRefused: (String) -> Unit) {
        val loading = viewModel.loadingUserAccount as MutableLiveData<Boolean>
        val context = requireContext().applicationContext
        loading.value = true
        viewLifecycleOwner.lifecycleScope.launch {
            val accepted = withContext(Dispatchers.IO) { repository.login(context, email, password) }
            loading.value = false
            if (accepted) {
                updateUserState()
                viewModel.fetchAllAccountData(context)
            } else {
                onRefused(getString(R.string.account_error_login))
            }
        }
    }

    private fun logout(pagerState: PagerState) {
        val context = requireContext().applicationContext
        viewModel.scrollToPageZero(pagerState)
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { repository.logout(context) }
            updateUserState()
        }
    }

    // userConnected goes last: the pages are rebuilt when it changes.
    private fun updateUserState() {
        val user = UserManager(requireContext())
        viewModel.isPremium.value = user.isPremium()
        viewModel.hasFidelity.value = user.hasLoyaltyAccount()
        viewModel.userConnected.value = user.isConnected()
    }

    fun formatExpiracyDate(date: String?): String = date?.let { Utils.displayDateWithDash(it) ?: it }.orEmpty()

    fun addCardToGoogleWallet(loyaltyCard: GiftCardItem?) {
        val number = loyaltyCard?.number ?: return
        val context = requireContext()
        repository.getLoyaltyCardForGoogleWallet(number, context, object : BasicStringListener {
            override fun onSuccess(stringDataResult: String) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.google.com/gp/v/save/$stringDataResult")))
            }

            override fun onFailed() {
                Toast.makeText(context, R.string.account_wallet_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun openRewardsItemPage(url: String) {
        openWebPage(getString(R.string.reward), url)
    }

    /*********************************************************************************************/
    /*******************************************SCREEN********************************************/
    /*********************************************************************************************/

    @Composable
    private fun AccountScreen() {
        val connected = viewModel.userConnected.observeAsState(false).value
        val configured = if (viewModel.hasPointsSectionOnly) listOf(SectionEntity.account) else BuildConfig.FEATURE_ACCOUNT_SECTIONS.toList()
        // Logged out, only the login form and the settings are shown.
        sections = if (connected) configured else configured.filter { it == SectionEntity.account || it == SectionEntity.settings }
        val tabRowItems = remember { Ref.ObjectRef<List<TabRowItem>>() }
        // A new pager for each login state, so the page index always fits the tabs.
        key(connected) {
            val pagerState = rememberPagerState { tabRowItems.element.size }
            tabRowItems.element = sections.map { tabRowItem(it, connected, pagerState) }
            this.pagerState = pagerState
            val coroutineScope = rememberCoroutineScope()
            pagerScope = coroutineScope
            val density = LocalDensity.current
            val tabRowHeight = remember { mutableStateOf(0f) }
            val tabRowOffset = remember { mutableStateOf(0f) }
            val nestedScrollConnection = remember(tabRowHeight.value) { TabRowNestedScrollConnection(tabRowHeight.value, tabRowOffset) }
            val pageContent = remember { TabPageContent(tabRowItems, tabRowOffset) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = getActionBarSize())
                    .nestedScroll(nestedScrollConnection)
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .offset(TabRowHeightOffset(tabRowHeight.value))
                        .offset(TabRowOffsetProvider(tabRowOffset)),
                    verticalAlignment = Alignment.Top
                ) { page -> pageContent(page) }
                if (tabRowItems.element.size > 1) {
                    ScrollableTabRow(
                        selectedTabIndex = pagerState.currentPage,
                        modifier = Modifier
                            .offset(TabRowOffsetProvider(tabRowOffset))
                            .onGloballyPositioned {
                                tabRowHeight.value = it.size.height.toFloat()
                                tabRowHeightDp.value = with(density) { it.size.height.toDp() }
                            },
                        backgroundColor = Color(DSTheme.colors.bgToolbar),
                        contentColor = Color(DSTheme.colors.iconInToolbar),
                        edgePadding = 0.dp,
                        indicator = { TabIndicatorLambda(pagerState)(it) }
                    ) {
                        TabRowContent(tabRowItems, pagerState, coroutineScope)()
                    }
                }
            }
        }
    }

    private fun tabRowItem(section: SectionEntity, connected: Boolean, pagerState: PagerState): TabRowItem = when (section) {
        SectionEntity.account ->
            if (connected) TabRowItem(viewModel.pointsTitle) { PointsPage() }
            else TabRowItem(requireContext().accountPageTitle()) { LoggedOutPage() }
        SectionEntity.rewards -> TabRowItem(getString(R.string.account_tab_rewards)) { RewardsPage() }
        SectionEntity.loyaltyCard -> TabRowItem(getString(R.string.account_tab_loyalty_card)) { LoyaltyCardPage() }
        SectionEntity.tickets -> TabRowItem(getString(R.string.account_tab_tickets)) { TicketsPage() }
        SectionEntity.historical -> TabRowItem(getString(R.string.account_tab_history)) { RedeemHistoryPage() }
        SectionEntity.cardList -> TabRowItem(getString(R.string.account_tab_gift_cards)) { GiftCardsPage() }
        SectionEntity.settings -> TabRowItem(getString(R.string.my_settings)) { SettingsPage(connected, pagerState) }
    }

    @Composable
    private fun AccountPage(content: LazyListScope.() -> Unit) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp + tabRowHeightDp.value),
            content = content
        )
    }

    @Composable
    private fun PageText(text: String, fontSize: TextUnit = 14.sp, fontWeight: FontWeight = FontWeight.Normal, topPadding: Dp = 8.dp) {
        Text(
            text = text,
            color = Color(DSTheme.colors.text),
            fontSize = fontSize,
            fontWeight = fontWeight,
            modifier = Modifier.padding(top = topPadding)
        )
    }

    @Composable
    private fun PageButton(text: String, onClick: () -> Unit) {
        DefaultButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            text = text.uppercase(),
            onClick = onClick
        )
    }

    @Composable
    private fun LoggedOutPage() {
        var email by rememberSaveable { mutableStateOf("") }
        var password by rememberSaveable { mutableStateOf("") }
        var emailError by remember { mutableStateOf<String?>(null) }
        var passwordError by remember { mutableStateOf<String?>(null) }
        val showPassword = remember { mutableStateOf(false) }
        val passwordToggle = remember { TabAccountLoggedOutPasswordToggle(showPassword) }
        val loading by viewModel.loadingUserAccount.observeAsState(false)
        val textColor = Color(DSTheme.colors.text)
        val iconColor = Color(DSTheme.colors.tintBasicIcons)
        AccountPage {
            item { PageText(stringResource(viewModel.loginLoyaltyText), fontSize = 16.sp, topPadding = 16.dp) }
            item {
                BaseInputText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = email,
                    onTextChange = { email = it; emailError = null },
                    label = stringResource(R.string.account_email),
                    hint = stringResource(R.string.account_email_hint),
                    textColor = textColor,
                    iconColor = iconColor,
                    icon = Icons.Filled.Email,
                    isError = emailError != null,
                    supportingText = emailError,
                    keyboardType = KeyboardType.Email
                )
                BaseInputText(
                    modifier = Modifier.fillMaxWidth(),
                    text = password,
                    onTextChange = { password = it; passwordError = null },
                    label = stringResource(R.string.account_password),
                    hint = stringResource(R.string.account_password),
                    textColor = textColor,
                    iconColor = iconColor,
                    isPassword = true,
                    hasHidePasswordButton = true,
                    showPassword = showPassword.value,
                    onShowPasswordButtonClick = passwordToggle,
                    isError = passwordError != null,
                    supportingText = passwordError
                )
            }
            item {
                DefaultButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    text = stringResource(R.string.account_login).uppercase(),
                    enabled = !loading,
                    onClick = {
                        emailError = if (email.isBlank()) getString(R.string.account_error_empty_email) else null
                        passwordError = if (password.isEmpty()) getString(R.string.account_error_empty_password) else null
                        if (emailError == null && passwordError == null) {
                            login(email.trim(), password) { passwordError = it }
                        }
                    }
                )
                if (loading) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(modifier = Modifier.padding(top = 12.dp), color = Color(DSTheme.colors.colorAccent))
                    }
                }
            }
            item {
                PageText(stringResource(viewModel.joinProgramText), topPadding = 24.dp)
                PageButton(stringResource(R.string.account_sign_up)) { viewModel.onClickSignupButton() }
            }
        }
    }

    @Composable
    private fun PointsPage() {
        val points by viewModel.pointsTotal.observeAsState(0)
        val money by viewModel.moneyTotal.observeAsState("")
        val availableRewards by viewModel.availableRewardsCount.observeAsState()
        val exceedsHighestReward by viewModel.pointsExceedsHighestReward.observeAsState(false)
        val hasFidelity by viewModel.hasFidelity.observeAsState(false)
        val lastTickets by viewModel.lastTickets.observeAsState()
        AccountPage {
            item {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    PageText(viewModel.pointsTitle, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(text = "$points", color = Color(DSTheme.colors.colorAccent), fontSize = 40.sp, fontWeight = FontWeight.Bold)
                    PageText(money, topPadding = 0.dp)
                }
            }
            item { TopRewardProgress() }
            item {
                if (exceedsHighestReward) PageText(stringResource(R.string.account_points_exceed_rewards))
                availableRewards?.let { PageText(stringResource(R.string.account_rewards_available, it)) }
                PageButton(stringResource(R.string.account_show_rewards)) { viewModel.onClickRewards() }
            }
            if (!hasFidelity) {
                item {
                    PageText(stringResource(viewModel.joinProgramText), topPadding = 16.dp)
                    PageButton(stringResource(R.string.account_join)) { call(viewModel.clickOnSubscribeLoyalty) }
                }
            }
            item {
                Row(Modifier.padding(top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.account_next_tickets),
                        color = Color(DSTheme.colors.text),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f)
                    )
                    IconWithNumber(iconId = R.drawable.ic_tickets, num = lastTickets?.size?.toString() ?: "", numberOffset = (-2).dp)
                }
                PageText(stringResource(viewModel.lastTicketsDescription))
                PageButton(stringResource(R.string.account_see_all_tickets)) { viewModel.onSeeAllMyTicketsClick() }
            }
        }
    }

    /** The arc of the top reward's progress, its image in the middle, then its name and cost. */
    @Composable
    private fun TopRewardProgress() {
        val progress by viewModel.topRewardProgress.observeAsState(0f)
        val name by viewModel.topRewardName.observeAsState("")
        val cost by viewModel.topRewardCost.observeAsState(0)
        val pointsToNext by viewModel.topRewardProgressPoints.observeAsState(0)
        val imageUrl by viewModel.topRewardImgUrl.observeAsState()
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            BoxWithConstraints(Modifier.fillMaxWidth().padding(top = 16.dp), contentAlignment = Alignment.TopCenter) {
                val sizeReference = with(LocalDensity.current) { maxWidth.toPx() }
                val arcSize = maxWidth / 1.9f
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(arcSize + maxWidth / 13f),
                    onDraw = ProgressSweepDraw(
                        sizeReference = sizeReference,
                        sweepRotation = 270f,
                        maxAngle = 240f,
                        progress = progress,
                        sweepBgColor = Color(DSTheme.colors.pbImage),
                        sweepEndColor = Color(DSTheme.colors.colorAccent),
                        sweepStartColor = Color(DSTheme.colors.colorAccentLight)
                    )
                )
                Box(
                    modifier = Modifier
                        .padding(top = arcSize / 4)
                        .size(arcSize / 2),
                    contentAlignment = Alignment.Center
                ) {
                    BadgedRewardImage(imageUrl)()
                }
            }
            PageText(name, fontSize = 16.sp, fontWeight = FontWeight.Bold, topPadding = 0.dp)
            PageText(stringResource(R.string.account_points_to_next, pointsToNext, cost), topPadding = 4.dp)
        }
    }

    @Composable
    private fun RewardsPage() {
        val rewards by viewModel.rewardList.observeAsState(emptyList())
        val redeemText by viewModel.rewardRedeemTextCustomId.observeAsState()
        AccountPage {
            item {
                PageText(stringResource(viewModel.rewardDescriptionText))
                redeemText?.let { PageText(stringResource(it)) }
            }
            item {
                BoxWithConstraints(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    RewardsGridContent(110.dp, 2, rewards, this@AccountFragment)(this)
                }
            }
        }
    }

    @Composable
    fun RewardItem(width: Dp, reward: RewardItems) {
        val quantity = reward.entitlement?.currentlyAvailable ?: 0
        Column(
            modifier = Modifier
                .width(width)
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                RewardItemImage(reward, available = quantity > 0, itemWidth = width.value)
                Box(Modifier.align(Alignment.TopEnd)) { RewardBadgeBox(available = quantity > 0, quantity = quantity) }
            }
            Text(
                text = reward.displayName,
                color = Color(DSTheme.colors.text),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 8.dp)
            )
            val cost = reward.pointsCost.toInt()
            Text(
                text = "$cost " + pluralStringResource(R.plurals.points, cost),
                color = Color(DSTheme.colors.text),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    private fun LoyaltyCardPage() {
        val loyaltyCard = repository.liveGiftCard.observeAsState()
        val content = remember { LoyaltyCardContent(loyaltyCard, true, this) }
        AccountPage {
            item { content() }
        }
    }

    @Composable
    private fun TicketsPage() {
        val lastTickets by viewModel.lastTickets.observeAsState(emptyList())
        val pastTickets = viewModel.pastTickets.observeAsState()
        val historyItem = remember { MovieHistoryGridItem(this) }
        AccountPage {
            item {
                PageText(stringResource(R.string.account_next_tickets), fontSize = 20.sp, fontWeight = FontWeight.Bold, topPadding = 20.dp)
                PageText(stringResource(viewModel.lastTicketsDescription), topPadding = 10.dp)
            }
            items(lastTickets, key = { "next_" + it.bookingReference }) { NextTicketItem(it) }
            item { TicketsHeaderItem(this@AccountFragment, pastTickets)(this) }
            items(pastTickets.value.orEmpty().chunked(3)) { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    row.forEach { ticket -> Box(Modifier.weight(1f)) { historyItem(this, ticket) } }
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }

    /** A coming ticket, drawn by the item_ticket binding. */
    @Composable
    private fun NextTicketItem(booking: Booking) {
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            factory = { context ->
                ItemTicketBinding.inflate(LayoutInflater.from(context)).apply {
                    setViewModel(TicketItemVM(requireActivity(), booking))
                    executePendingBindings()
                }.root
            }
        )
    }

    @Composable
    fun MovieHistoryItem(booking: Booking) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { viewModel.clickOnTicket.value = booking.bookingReference },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageFromUrl(
                url = PosterMapper(booking),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f / 3f),
                contentScale = ContentScale.Crop,
                fallback = Color(DSTheme.colors.colorAccentLight)
            )
            Text(
                text = TitleMovieMapper(booking),
                color = Color(DSTheme.colors.text),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 4.dp)
            )
            Text(text = DateMapper(booking), color = Color(DSTheme.colors.text), fontSize = 11.sp, textAlign = TextAlign.Center)
        }
    }

    @Composable
    fun IconWithNumber(iconId: Int, num: String, numberOffset: Dp) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null,
                tint = Color(DSTheme.colors.colorAccent),
                modifier = Modifier.size(40.dp)
            )
            Text(
                text = num,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.offset(y = numberOffset)
            )
        }
    }

    @Composable
    private fun RedeemHistoryPage() {
        val orders by viewModel.rewardOrdersDisplayedList.observeAsState(emptyList())
        val allOrders by viewModel.rewardOrdersList.observeAsState(emptyList())
        AccountPage {
            item { OrderHistoryHeaderItem(this@AccountFragment)(this) }
            items(orders, key = { it.id }) { order ->
                RewardOrder(
                    name = order.name.orEmpty(),
                    date = order.date?.let { Utils.displayDateWithDash(it) }.orEmpty(),
                    points = order.points.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            if (orders.size < allOrders.size) {
                item { ShowMoreButtonItem(this@AccountFragment)(this) }
            }
        }
    }

    /** One row of the redeem history: name, date and points, in three columns. */
    @Composable
    fun RewardOrder(name: String, date: String, points: String, modifier: Modifier, fontSize: TextUnit, fontWeight: FontWeight) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            val color = Color(DSTheme.colors.text)
            Text(text = name, color = color, fontSize = fontSize, fontWeight = fontWeight, modifier = Modifier.weight(2f))
            Text(text = date, color = color, fontSize = fontSize, fontWeight = fontWeight, modifier = Modifier.weight(1.2f))
            Text(text = points, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = TextAlign.End, modifier = Modifier.weight(0.8f))
        }
    }

    @Composable
    private fun GiftCardsPage() {
        val balances by viewModel.memberPointsTypeBalance.observeAsState()
        val expiry by viewModel.dateExpirationToDisplay.observeAsState("")
        AccountPage {
            item { PageText(stringResource(viewModel.giftCardsDescription), topPadding = 16.dp) }
            items(balances.orEmpty()) { balance ->
                RewardOrder(
                    name = balance.name.orEmpty(),
                    date = "",
                    points = balance.points.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            if (expiry.isNotEmpty()) {
                item { PageText(stringResource(R.string.expire_on) + expiry) }
            }
            item { PageButton(stringResource(R.string.account_manage_cards)) { call(viewModel.clickOnManageMyCards) } }
        }
    }

    @Composable
    private fun SettingsPage(connected: Boolean, pagerState: PagerState) {
        val darkMode by viewModel.darkModeState.observeAsState()
        val filmReminder by viewModel.filmReminder.observeAsState(false)
        val displayMyInformation by viewModel.displaySectionMyInformation.observeAsState(false)
        val displayMyProfile by viewModel.displayButtonMyProfile.observeAsState(false)
        val isPremium by viewModel.isPremium.observeAsState(false)
        val logoutItem = LogoutItem(this, connected, pagerState)
        AccountPage {
            item { PageText(stringResource(R.string.account_appearance), fontSize = 18.sp, fontWeight = FontWeight.Bold, topPadding = 16.dp) }
            items(viewModel.darkModeValues.entries.toList()) { (mode, label) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = darkMode == mode,
                            onClick = { viewModel.clickOnDarkMode(mode, requireActivity() as MainActivity) }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = darkMode == mode,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = Color(DSTheme.colors.colorAccent),
                            unselectedColor = Color(DSTheme.colors.subtitleShowtimeSection)
                        )
                    )
                    PageText(label, topPadding = 0.dp)
                }
            }
            item {
                Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.account_film_reminder),
                        color = Color(DSTheme.colors.text),
                        fontSize = 16.sp,
                        modifier = Modifier.weight(1f)
                    )
                    Switch(
                        checked = filmReminder,
                        onCheckedChange = { viewModel.clickOnFilmReminder() },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color(DSTheme.colors.colorAccent),
                            uncheckedThumbColor = Color(DSTheme.colors.subtitleShowtimeSection)
                        )
                    )
                }
            }
            if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS != null) {
                item {
                    PageButton(stringResource(R.string.account_copy_push_id)) {
                        viewModel.copyPushNotificationDeviceId(requireActivity())
                    }
                }
            }
            if (displayMyInformation) {
                item {
                    PageText(stringResource(R.string.account_my_information), fontSize = 18.sp, fontWeight = FontWeight.Bold, topPadding = 24.dp)
                    if (displayMyProfile) {
                        PageButton(stringResource(R.string.account_my_profile)) {
                            openWebPage(getString(R.string.account_my_profile), PROFILE_URL)
                        }
                    }
                    if (viewModel.displayBuyCardInSettings) {
                        PageButton(stringResource(R.string.account_buy_gift_card)) {
                            openWebPage(getString(R.string.account_buy_gift_card), GIFT_CARDS_URL)
                        }
                    }
                }
            }
            if (connected && !isPremium) {
                item {
                    DefaultButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        text = stringResource(viewModel.upgradePremiumText).uppercase(),
                        onClick = UpgradePremiumClick(this@AccountFragment)
                    )
                }
            }
            item { logoutItem(this) }
            if (BuildConfig.DEBUG) {
                item { DebugToolBox(requireActivity()) }
            }
        }
    }

    @Composable
    fun LogoutSection(userConnected: Boolean?, pagerState: PagerState, bottomPadding: Dp) {
        if (userConnected == true) {
            DefaultButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = bottomPadding),
                text = stringResource(R.string.account_logout).uppercase(),
                onClick = { logout(pagerState) }
            )
        }
    }
}
