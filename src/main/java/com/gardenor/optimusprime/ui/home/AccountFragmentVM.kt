/*
 * Backs the account screen with LiveData built from the signed-in user's profile, the repository's
 * reward, reward-order and ticket streams, and stored preferences. Most values are chains of map
 * and switchMap transformations, so they recompute when their source emits, and only while
 * something observes them. userConnected is the shared trigger that makes the points, money and
 * balance values re-read the profile from UserManager. rewardsMaxCost is written as a side effect
 * of the availableRewardsCount mapping and read by pointsExceedsHighestReward, so the max-cost
 * comparison only reflects the rewards once that count has been observed. Per-theater string
 * resources are chosen from BuildConfig.THEATER_ENTITY, and the click handlers either fire
 * SingleLiveEvents or change preferences, the theme, reminders and the clipboard directly.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.compose.foundation.pager.PagerState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.batch.android.Batch
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.MemberPointsTypeBalances
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.model.TheaterEntity.*
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.utils.Prefs
import com.gardenor.optimusprime.utils.UserManager
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.dday.DdayManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import com.gardenor.optimusprime.utils.notifications.ActitoManager
import com.gardenor.optimusprime.utils.notifications.createAllMovieReminders
import com.gardenor.optimusprime.utils.notifications.removeAllMovieReminders
import java.util.Calendar
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the My Account section.
 */
class AccountFragmentVM(
    application: Application,
    repository: OptimusRepository,
    val loadingUserAccount: LiveData<Boolean>,

) : BaseViewModel(application) {

    /**
     * Application context, used for preferences, the database and string lookups so that no
     * Activity is held by the ViewModel.
     */
    private val appContext = application.applicationContext
    private val repo: OptimusRepository = repository

    /**
     * One-shot UI events: each click handler calls one of these, and the fragment observes them;
     * all are assigned in the init block below.
     */
    lateinit var clickOnSignupButton: SingleLiveEvent<Unit>
    lateinit var clickOnLoginButton: SingleLiveEvent<Unit>
    lateinit var clickOnGetTicket: SingleLiveEvent<Unit>
    lateinit var clickOnSubscribeLoyalty: SingleLiveEvent<Unit>
    lateinit var clickOnShowRewards: SingleLiveEvent<Unit>
    lateinit var clickOnManageMyCards: SingleLiveEvent<Unit>
    lateinit var clickOnAllMyTickets: SingleLiveEvent<Unit>
    lateinit var clickOnTicket: SingleLiveEvent<String>
    /**
     * True when the build declares no extra account sections, meaning only the points section is
     * shown.
     */
    val hasPointsSectionOnly = BuildConfig.FEATURE_ACCOUNT_SECTIONS.isEmpty()
    

    init {
        clickOnSignupButton = SingleLiveEvent()
        clickOnLoginButton = SingleLiveEvent()
        clickOnGetTicket = SingleLiveEvent()
        clickOnSubscribeLoyalty = SingleLiveEvent()
        clickOnShowRewards = SingleLiveEvent()
        clickOnManageMyCards = SingleLiveEvent()
        clickOnAllMyTickets = SingleLiveEvent()
        clickOnTicket = SingleLiveEvent()
    }

    /**
     * Seeded once from UserManager at construction; later changes must be set by the owner. Each
     * emission makes pointsTotal, moneyTotal and memberPointsTypeBalance read the profile again.
     */
    var userConnected: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = UserManager(application).isConnected()
    }
    /**
     * Read once at construction; it drives rewardRedeemTextCustomId, which only changes its output
     * for LMT.
     */
    var isPremium: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = UserManager(application).isPremium()
    }

    /**
     * Points from the stored profile, or 0 when there is no profile or no member points.
     */
    val pointsTotal = userConnected.map { UserManager(application).getProfile()?.memberPoints?.pointsTotal ?: 0 }
    lateinit var moneyTotal: LiveData<String>

    // Rewards
    lateinit var rewardList: LiveData<List<RewardItems>>
    lateinit var rewardsMaxCost: MutableLiveData<Int>

    /**
     * Page size for the redeem history: the first page and each "show more" step add this many
     * orders.
     */
    val rewardOrdersPaginationSize = 10
    /**
     * Upper bound of redeem orders to show; it starts at one page, and showMoreRewardOrders raises
     * it by one page per call, for example 10, then 20, then 30.
     */
    lateinit var rewardOrdersListSize: MutableLiveData<Int>

    lateinit var rewardOrdersList: LiveData<List<RewardOrderItem>>
    lateinit var rewardOrdersDisplayedList: LiveData<List<RewardOrderItem>>
    lateinit var availableRewardsCount: LiveData<Int?>
    lateinit var pointsExceedsHighestReward: LiveData<Boolean>
    lateinit var pointsTitle: String

    // Rewards progress bar
    lateinit var topReward: LiveData<RewardItems?>
    lateinit var topRewardCost: LiveData<Int>
    lateinit var topRewardProgressPoints: LiveData<Int>
    lateinit var topRewardName: LiveData<String>
    lateinit var topRewardProgress: LiveData<Float>
    lateinit var topRewardImgUrl: LiveData<String?>

    // Loyalty membership
    val hasFidelity: MutableLiveData<Boolean>

    val loginLoyaltyText: Int
    val joinProgramText: Int
    val upgradePremiumText: Int
    val rewardDescriptionText: Int

    /**
     * A when expression over the enum with no else branch, so a new theater entity fails to
     * compile until it gets a branch here. Entities without a custom text map to null, and only
     * LMT depends on isPremium, choosing the paid or free text.
     */
    val rewardRedeemTextCustomId: LiveData<Int?> = isPremium.map { isPremium ->
        when (BuildConfig.THEATER_ENTITY) {
            ABINGDON -> null
            BNB -> R.string.reward_redeem_text_bnb
            CELEBRITY -> null
            CGR -> null
            CINEMA_CITY -> R.string.reward_redeem_text_cinema_city
            CINEPOLIS -> R.string.reward_redeem_text_cinepolis
            CINEPOLIS_BRAZIL -> R.string.reward_redeem_text_cinepolis_brazil
            COLLEGE_STATION -> null
            DPLACE -> null
            EYE -> null
            FILMCA -> null
            GQT -> null
            LMT -> {
                if (isPremium) R.string.reward_redeem_text_lmt_Paid else R.string.reward_redeem_text_lmt_free
            }

            MILAGRO -> null
            PHOENIX_THEATRES -> null
            PROSPECTOR -> null
            RIALTO -> null
            SHOWCASE_US -> R.string.reward_redeem_text_showcase_us
            STARLIGHT -> null
        }
    }

    val giftCardsDescription: Int
    val lastTicketsDescription: Int

    //Tickets
    lateinit var lastTickets: LiveData<List<Booking>>
    lateinit var pastTickets: LiveData<List<Booking>>
    
    // Gift cards
    lateinit var memberPointsTypeBalance : LiveData<ArrayList<MemberPointsTypeBalances>?>
    lateinit var expirationDateApi: LiveData<String?>
    lateinit var dateExpirationToDisplay: LiveData<String >

    /**
     * The buy-card entry in settings appears only when a gift card URL is configured.
     */
    val displayBuyCardInSettings = AccountFragment.GIFT_CARDS_URL.isNotEmpty()
    /**
     * The profile button needs both a configured profile URL and a connected user.
     */
    val displayButtonMyProfile: LiveData<Boolean> = userConnected.map {
        AccountFragment.PROFILE_URL.isNotEmpty() && it
    }
    /**
     * The "my information" section is shown if either of its entries is shown.
     */
    val displaySectionMyInformation: LiveData<Boolean> =
        displayButtonMyProfile.map {
            it || displayBuyCardInSettings
        }

    // Dark mode
    lateinit var darkModeState: MutableLiveData<Int>
    /**
     * Maps each AppCompat night mode constant to its label, giving the three choices offered for
     * dark mode.
     */
    val darkModeValues: Map<Int, String>

    // Reminder for movie the day
    lateinit var filmReminder: MutableLiveData<Boolean>

    /**
     * This block runs after the property initializers declared above it, so userConnected,
     * pointsTotal and isPremium already exist when the chains below are built on them.
     */
    init {
        // My points
        moneyTotal = userConnected.map {
            "$" + (UserManager(application).getProfile()?.memberPoints?.moneyTotal ?: 0f)
        }

        // Rewards
        rewardList = repository.rewards

        // Running maximum of reward point costs, starting at 0 and filled in by the
        // availableRewardsCount mapping.
        rewardsMaxCost = MutableLiveData(0)

        rewardOrdersListSize = MutableLiveData(rewardOrdersPaginationSize)
        // Full redeem history from the repository; the displayed list is a prefix of it.
        rewardOrdersList = repository.rewardOrders
        // switchMap rebuilds the inner mapping whenever the bound changes, so raising it re-emits
        // a longer prefix; with 25 orders and a bound of 20, 20 are shown, and with a bound of 30
        // all 25 are.
        rewardOrdersDisplayedList =
            rewardOrdersListSize.switchMap { upperBound ->
                rewardOrdersList.map {
                    it.take(upperBound)
                }
            }
        // Null for a null or empty reward list. For BNB each always-active reward counts as one;
        // for other entities the currentlyAvailable counts are summed with null as 0, so counts of
        // 2, null and 1 give 3.
        availableRewardsCount = rewardList.map {
            if (it.isNullOrEmpty()) {
                null
            } else {
                var availableRewardsCount = 0
                it.forEach { rewardItem ->
                    availableRewardsCount += if (BuildConfig.THEATER_ENTITY == BNB) {
                        if (rewardItem.alwaysActive) 1 else 0
                    } else {
                        // Count of reward items currently available
                        rewardItem.entitlement?.currentlyAvailable ?: 0
                    }
                    // Side effect during the mapping: the highest cost seen is kept, truncated by
                    // toInt, so 150.7 counts as 150. The value only grows, because each cost is
                    // compared with the previous maximum.
                    rewardsMaxCost.value = max(rewardItem.pointsCost.toInt(), (rewardsMaxCost.value ?: 0))
                }
                availableRewardsCount
            }
        }

        // Re-evaluated when either the maximum cost or the points change. While the maximum is
        // still 0, any non-negative points total gives true.
        pointsExceedsHighestReward = rewardsMaxCost.switchMap { maxCost ->
            pointsTotal.map { points -> points >= maxCost }
        }

        pointsTitle = if ("".isNotEmpty()) {
            ""
        } else {
            // Title for the points card, taken from the my_points string.
            getString(application, R.string.my_points)
        }

        // Rewards progress bar
        topReward = rewardList.map { rewards ->
            rewards?.firstOrNull { it.isDisplayedInProgressBar }
        }

        // Rounded to the nearest whole point, so 149.5 shows as 150; with no top reward it is 0.
        topRewardCost = topReward.map {
            it?.pointsCost?.roundToInt() ?: 0
        }
        // Points still needed for the top reward, rounded, or 0 when there is no reward or no
        // entitlement.
        topRewardProgressPoints = topReward.map {
            it?.entitlement?.pointsToNext?.roundToInt() ?: 0
        }
        // Falls back to the generic reward label when there is no top reward.
        topRewardName = topReward.map {
            it?.displayName ?: getString(getApplication<Application>().applicationContext, R.string.reward)
        }

        // Progress is the share of the cost already earned, using the rounded points-to-next
        // value. With a cost of 200 and 50 points to go it is 0.75; with 0 to go it is exactly 1
        // and kept. When the cost is 0, an available entitlement gives 1, and anything else gives
        // 0. Every value other than 1 is clamped to 0.02–0.92, so 199 of 200 to go (0.005) shows
        // as 0.02, 10 to go (0.95) shows as 0.92, and the 0 case also shows as 0.02.
        topRewardProgress = topReward.switchMap { reward -> topRewardProgressPoints.map { pointsToNext ->
            // Calculate the percentage of earned points regarding the total cost
            val totalCost = reward?.pointsCost ?: 0f
            val progress = when {
                totalCost > 0f -> {
                    (totalCost - pointsToNext) / totalCost
                }
                reward?.entitlement?.currentlyAvailable ?: 0  > 0 -> {
                    1f
                }
                else -> {
                    0f
                }
            }
            // Unless complete, keep the progress between 0.02 and 0.92
            if (progress != 1f) progress.coerceIn(0.02f, 0.92f) else progress
        } }
        topRewardImgUrl = topReward.map { it?.imageUrl}

        // Loyalty account state is read once from UserManager when the ViewModel is created.
        hasFidelity = MutableLiveData<Boolean>().apply {
            value = UserManager(application).hasLoyaltyAccount()
        }
        // Like the other per-entity choices below, this is resolved once at construction from the
        // build's theater entity.
        loginLoyaltyText = when (BuildConfig.THEATER_ENTITY) {
            ABINGDON -> R.string.login_loyalty_long
            BNB -> R.string.login_loyalty_short
            CELEBRITY -> R.string.login_loyalty_long
            CGR -> R.string.login_loyalty_long
            CINEMA_CITY -> R.string.login_loyalty_long
            CINEPOLIS -> R.string.login_loyalty_short
            CINEPOLIS_BRAZIL -> R.string.login_loyalty_short
            COLLEGE_STATION -> R.string.login_loyalty_long
            DPLACE -> R.string.login_loyalty_long
            EYE -> R.string.login_loyalty_long
            FILMCA -> R.string.login_loyalty_long
            GQT -> R.string.login_loyalty_long
            LMT -> R.string.login_loyalty_lmt
            MILAGRO -> R.string.login_loyalty_long
            PHOENIX_THEATRES -> R.string.login_loyalty_long
            PROSPECTOR -> R.string.login_loyalty_long
            RIALTO -> R.string.login_loyalty_long
            SHOWCASE_US -> R.string.login_loyalty_showcase_us
            STARLIGHT -> R.string.login_loyalty_long
        }
        joinProgramText = when (BuildConfig.THEATER_ENTITY) {
            ABINGDON -> R.string.login_loyalty_long
            BNB -> R.string.join_loyalty_long
            CELEBRITY -> R.string.login_loyalty_long
            CGR -> R.string.join_loyalty_cgr
            CINEMA_CITY -> R.string.login_loyalty_long
            CINEPOLIS -> R.string.join_loyalty_cinepolis
            CINEPOLIS_BRAZIL -> R.string.join_loyalty_cinepolis_brazil
            COLLEGE_STATION -> R.string.login_loyalty_long
            DPLACE -> R.string.login_loyalty_long
            EYE -> R.string.login_loyalty_long
            FILMCA -> R.string.login_loyalty_long
            GQT -> R.string.login_loyalty_long
            LMT -> R.string.join_loyalty_lmt
            MILAGRO -> R.string.login_loyalty_long
            PHOENIX_THEATRES -> R.string.login_loyalty_long
            PROSPECTOR -> R.string.login_loyalty_long
            RIALTO -> R.string.login_loyalty_long
            SHOWCASE_US -> R.string.join_loyalty_showcase_us
            STARLIGHT -> R.string.login_loyalty_long
        }
        // Used both as a resource id and as the web view title in openUpgradePremium.
        upgradePremiumText = when (BuildConfig.THEATER_ENTITY) {
            LMT -> R.string.upgrade_premium_lmt
            else -> R.string.upgrade_premium
        }
        rewardDescriptionText = when (BuildConfig.THEATER_ENTITY) {
            ABINGDON -> R.string.your_rewards_description
            BNB -> R.string.your_rewards_description_bnb
            CELEBRITY -> R.string.your_rewards_description
            CGR -> R.string.your_rewards_description_cgr
            CINEMA_CITY -> R.string.your_rewards_description
            CINEPOLIS -> R.string.your_rewards_description_cinepolis
            CINEPOLIS_BRAZIL -> R.string.your_rewards_description_cinepolis_brazil
            COLLEGE_STATION -> R.string.your_rewards_description
            DPLACE -> R.string.your_rewards_description
            EYE -> R.string.your_rewards_description
            FILMCA -> R.string.your_rewards_description
            GQT -> R.string.your_rewards_description
            LMT -> R.string.your_rewards_description_lmt
            MILAGRO -> R.string.your_rewards_description
            PHOENIX_THEATRES -> R.string.your_rewards_description
            PROSPECTOR -> R.string.your_rewards_description
            RIALTO -> R.string.your_rewards_description
            SHOWCASE_US -> R.string.your_rewards_description
            STARLIGHT -> R.string.your_rewards_description
        }

        giftCardsDescription = when (BuildConfig.THEATER_ENTITY) {
            BNB -> R.string.your_gift_cards_description_long
            else -> R.string.your_gift_cards_description_short
        }

        lastTicketsDescription = when (BuildConfig.THEATER_ENTITY) {
            CGR -> R.string.last_tickets_description_short
            else -> R.string.last_tickets_description_long
        }

        //Tickets
        lastTickets = repo.getLiveFutureTickets(
            Utils.apiDateFormat.format(
                Utils.now(-3).time
            )
        )
        // Past tickets are the repository tickets whose isPast3HoursTicket flag is set.
        pastTickets = repo.liveTickets.map { list ->
            list.filter { it.isPast3HoursTicket }
        }

        //GiftCard

        // get list of balance from user profile
        memberPointsTypeBalance = userConnected.map {
            // The balances come from the stored profile and are re-read each time userConnected
            // emits.
            UserManager(application).getProfile()?.memberPoints?.memberPointsTypeBalances
        }

        // extract the expiration date from this list
        expirationDateApi = memberPointsTypeBalance.map { balance ->
            if (!balance.isNullOrEmpty()) balance[0].expiryDate else null
        }

        // format the expiration date for display
        dateExpirationToDisplay = expirationDateApi.map { expirationDateApi ->
            if (expirationDateApi != null) {
                // Empty text when there is no date or when the formatter returns null.
                Utils.displayDateWithDash(expirationDateApi) ?: ""
            } else ""
        }


        // Dark Mode
        darkModeState = MutableLiveData<Int>(Prefs(appContext).darkMode)
        darkModeValues = mapOf(
            MODE_NIGHT_NO to getString(appContext, R.string.light_mode),
            MODE_NIGHT_YES to getString(appContext, R.string.dark_mode),
            MODE_NIGHT_FOLLOW_SYSTEM to getString(appContext, R.string.use_device_settings)
        )

        // Starts from the stored preference; clickOnFilmReminder toggles it.
        filmReminder = MutableLiveData<Boolean>(Prefs(appContext).filmReminder)
    }

    // Rewards
    fun onClickRewards() = call(clickOnShowRewards)

    // My Account card
    fun onClickSignupButton() = call(clickOnSignupButton)

    /**
     * Opens the profile URL in a web view titled with the entity's upgrade text.
     */
    fun openUpgradePremium(activity: FragmentActivity) {
        activity.startActivity(
            WebviewActivity.newIntent(
                activity,
                getString(activity, upgradePremiumText),
                AccountFragment.PROFILE_URL,
                false
            )
        )
    }

    /**
     * scrollToPage is a suspend function, so it is launched in viewModelScope, which also cancels
     * it when the ViewModel is cleared.
     */
    fun scrollToPageZero(pagerState: PagerState) {
        viewModelScope.launch {
            pagerState.scrollToPage(0)
        }
    }

    // Last tickets card
    fun onSeeAllMyTicketsClick() =
        call(clickOnAllMyTickets)


    // Redeem History card
    fun showMoreRewardOrders() {
        // On click show more items (increase the upper bound displayed)
        rewardOrdersListSize.value = (rewardOrdersListSize.value ?: 0) + rewardOrdersPaginationSize
    }

    // Reminder for movie the day card
    fun clickOnFilmReminder() {
        // Click on film reminder settings
        viewModelScope.launch(Dispatchers.IO) {
            // The toggle is based on the stored preference rather than the LiveData, so the
            // preference decides the new state.
            val reminder = !Prefs(appContext).filmReminder
            // postValue is required because this runs on the IO dispatcher, off the main thread.
            filmReminder.postValue(reminder)
            Prefs(appContext).filmReminder = reminder
            // Reads tickets from now onward straight from the local database, then schedules or
            // cancels a reminder for each, matching the new setting.
            val ticketsList = MyDatabase.get(appContext).bookingDao().getFutureTicketsService(Utils.apiDateFormat.format(
                Calendar.getInstance().time
            ))
            if (reminder) {
                createAllMovieReminders(appContext, ticketsList)
            } else {
                removeAllMovieReminders(appContext, ticketsList)
            }

        }
    }

    // Dark Mode
    fun clickOnDarkMode(mode: Int, mainActivity: MainActivity) {
        // The change is applied only when the mode differs from the stored one and
        // DdayManager.isItDday() is false. Reselecting the current mode gets the same "feature
        // disabled" toast as the Dday case.
        if (mode != Prefs(appContext).darkMode && !DdayManager.isItDday()) {
            darkModeState.value = mode
            Prefs(appContext).darkMode = mode
            // The flag is set on the activity before it is recreated.
            mainActivity.darkModeUpdate = true
            // The theme is recomputed after the new mode is saved, so determineCurrent can take
            // the updated preference into account.
            val newTheme =
                (mainActivity.application as OptimusPrime).themes.determineCurrent(mainActivity.application as OptimusPrime)
            (mainActivity.application as OptimusPrime).setCurrentTheme(newTheme)

            // Recreating the activity applies the newly set theme.
            mainActivity.recreate()

        } else {
            Toast.makeText(mainActivity, getString(mainActivity, R.string.feature_disabled), Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun fetchAllAccountData(context: Context) {
        // The repository fetch runs on the IO dispatcher inside viewModelScope, so it stops if the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repo.fetchAllAccountData(context)
        }
    }

    // Copy push notification id
    fun copyPushNotificationDeviceId(activity: Activity) {
        // The id comes from whichever push provider the build configures; with no provider it is
        // null. The return inside also exits the whole function when the id is null or empty, so
        // no clipboard write or toast happens then.
        val id = when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.actito -> ActitoManager.getDeviceId()
            PushNotificationProvider.batch -> Batch.User.getInstallationID()
            null -> null
        }.also {
            //Id may be null or empty.
            if (it.isNullOrEmpty()) return
        }
        // From here the id is known to be non-empty, so it is copied as plain text and the user is
        // told with a toast.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("identifiant_notification", id)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(activity, activity.getString(R.string.push_id_clipboard), Toast.LENGTH_SHORT).show()
    }
}
