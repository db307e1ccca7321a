package com.brareno.android.views.floatingactionbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.views.ViewUtils
import com.brareno.android.views.R

/**
 * A custom model for the floating action button. Includes main fab button, options button, and logic for displaying and expanding them.
 *
 * @param ctx The context to use
 */
class SNFloatingActionButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(ctx, attrs, defStyleAttr), CoordinatorLayout.AttachedBehavior {

    // Output the view's behavior
    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        // Each call returns a new Behavior instance.
        return Behavior()
    }

    var onMenuOptionsListener: OnMenuOptionsListener? = null

    var mainFabClickListener: OnClickListener? = null

    /**
     * Define an interface for options menu click events
     */
    interface OnMenuOptionsListener {
        fun onOpenMenuOptions()
        fun onCloseMenuOptions()
    }

    private lateinit var inflater: LayoutInflater
    private lateinit var mainFab: FloatingActionButton
    private lateinit var mainFabContainer: View

    private var primaryClickEventListener: OnClickListener? = null
    private var mainFabColorIconInt: Int = 0
    private var isFabOptionsOpen: Boolean = false
    private var fabVisible: Boolean = true
    private var pendingIconRes: Int = -1
    private var pendingVisibilityAnimation: Int = -1
    private var visibilityAnimationRunning: Boolean = false

    private var optionFabContainers = arrayListOf<View>()
    private var optionButtons = arrayListOf<View>()
    private var optionButtonTitleHolders = arrayListOf<View>()

    private var optionFabActions = ArrayList<OnClickListener>()

    /**
     * Static class properties for animations and style
     */
    companion object {

        // General animation
        private const val DEFAULT_TRANSLATION_TIME = 250
        // Time offset between each successive option fab and when starting to fade
        private const val MINI_FAB_FADE_IN_TIME_OFFSET = 100
        // The size in DP of the mini fab buttons
        private const val MINI_FAB_SIZE = 40F
        // The size in DP of the main fab button
        private const val MAIN_FAB_SIZE = 56F
        // Value in DP to fine tune the alignment of the mini fab and it's parent
        private const val MINI_FAB_OFFSET = 2F
    }

    private var menuTranslationTimeOpen = DEFAULT_TRANSLATION_TIME
    private var menuTranslationTimeHide = DEFAULT_TRANSLATION_TIME
    private var menuTimeFadeIn = DEFAULT_TRANSLATION_TIME
    private var menuTimeFadeOut = DEFAULT_TRANSLATION_TIME
    private var mainFabRotationTime = DEFAULT_TRANSLATION_TIME
    private var mainFabRotationDegrees = 90
    /**
     * This is given in dp here. init replaces it with a pixel value, read from XML or converted by
     * dpToPx.
     */
    private var mainFabMarginRight = 16
    private var mainFabMarginBottom = 16
    private var optionFabMargin = 10

    // The resource id for main fab color background
    @ColorRes
    private var mainFabColorBackground = R.color.colorAccent

    // The resource id for main fab icon color.  Defaults to white.
    @ColorRes
    private var mainFabColorIcon = R.color.white

    // The resource id for option fab color background
    @ColorRes
    private var optionFabColorBackground = R.color.white
    @ColorRes
    private var optionFabColorIcon = R.color.gray_icon_color
    /**
     * This starts as dp and init stores pixels, which is why the text size is later set with
     * COMPLEX_UNIT_PX.
     */
    private var optionFabTextSize = 14F
    @ColorRes
    private var optionFabTextColor = R.color.color_content
    /**
     * 0 means no background resource. addFabOption only applies a positive id.
     */
    private var optionFabTextBackground = 0

    // The resource id for default main FAB icon.  Can be set from XML.
    private var mainFabIconStart = 0
    // The resource id for main FAB icon in expanded state.  Can be set from XML.
    private var mainFabIconEnd = 0

    /**
     * These are color ints, not resource ids, and both are set in init.
     */
    private var viewColorBackground = 0
    private var viewColorBackgroundOpen = 0

    // The attributes to use with the widget
    private val category: String? = null
    private val action: String? = null
    private val label: String? = null

    init {
        // Get attributes
        val a = ctx.obtainStyledAttributes(
            attrs,
            R.styleable.SNFloatingActionButton,
            defStyleAttr,
            0/*defStyleRes*/
        )

        // Get the animation properties
        menuTranslationTimeOpen = a.getInt(
            R.styleable.SNFloatingActionButton_menu_translation_time_open,
            menuTranslationTimeOpen
        )
        // For each attribute the current field value is the fallback, so a missing XML attribute
        // keeps the default above.
        menuTranslationTimeHide = a.getInt(
            R.styleable.SNFloatingActionButton_menu_translation_time_hide,
            menuTranslationTimeHide
        )
        menuTimeFadeIn =
            a.getInt(R.styleable.SNFloatingActionButton_menu_time_fade_in, menuTimeFadeIn)
        menuTimeFadeOut =
            a.getInt(R.styleable.SNFloatingActionButton_menu_time_fade_out, menuTimeFadeOut)
        mainFabRotationTime = a.getInt(
            R.styleable.SNFloatingActionButton_main_fab_rotation_time,
            mainFabRotationTime
        )
        mainFabRotationDegrees = a.getInt(
            R.styleable.SNFloatingActionButton_main_fab_rotation_degrees,
            mainFabRotationDegrees
        )

        // Get the style properties for main fab
        mainFabColorBackground = a.getResourceId(
            R.styleable.SNFloatingActionButton_main_fab_color_background,
            mainFabColorBackground
        )
        mainFabColorIcon = a.getResourceId(
            R.styleable.SNFloatingActionButton_main_fab_color_icon,
            mainFabColorIcon
        )
        mainFabIconStart = a.getResourceId(
            R.styleable.SNFloatingActionButton_main_fab_icon_start,
            mainFabIconStart
        )
        mainFabIconEnd =
            a.getResourceId(R.styleable.SNFloatingActionButton_main_fab_icon_end, mainFabIconEnd)

        // Get the style properties for option fab
        optionFabColorBackground = a.getResourceId(
            R.styleable.SNFloatingActionButton_option_fab_color_background,
            optionFabColorBackground
        )
        optionFabColorIcon = a.getResourceId(
            R.styleable.SNFloatingActionButton_option_fab_color_icon,
            optionFabColorIcon
        )
        optionFabTextSize = a.getDimensionPixelSize(
            R.styleable.SNFloatingActionButton_option_fab_text_size,
            ViewUtils.dpToPx(context, optionFabTextSize)
        ).toFloat()
        optionFabTextColor = a.getResourceId(
            R.styleable.SNFloatingActionButton_option_fab_text_color,
            optionFabTextColor
        )
        optionFabTextBackground = a.getResourceId(
            R.styleable.SNFloatingActionButton_option_fab_text_background,
            optionFabTextBackground
        )
        mainFabMarginRight = a.getDimensionPixelSize(
            R.styleable.SNFloatingActionButton_main_fab_margin_right,
            ViewUtils.dpToPx(context, mainFabMarginRight.toFloat())
        )
        mainFabMarginBottom = a.getDimensionPixelSize(
            R.styleable.SNFloatingActionButton_main_fab_margin_bottom,
            ViewUtils.dpToPx(context, mainFabMarginBottom.toFloat())
        )
        optionFabMargin = a.getDimensionPixelSize(
            R.styleable.SNFloatingActionButton_option_fab_margin,
            ViewUtils.dpToPx(context, optionFabMargin.toFloat())
        )

        // Recycle the typed array
        a.recycle()

        val colorTransparent = ContextCompat.getColor(ctx, android.R.color.transparent)
        viewColorBackground = colorTransparent

        val colorWhite = ContextCompat.getColor(ctx, R.color.white90)
        viewColorBackgroundOpen = colorWhite

        // Init view
        init(ctx)
    }

    /**
     * This runs after all attributes are read, because it uses the margins, colors and icons
     * resolved there. inflate with attachToRoot true returns the root, so mainFabContainer refers
     * to this layout.
     */
    private fun init(ctx: Context) {
        // Set the inflater to load the view
        this.inflater =
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Load the main fab
        this.mainFabContainer = inflater.inflate(R.layout.layout_sn_fab_normal, this, true)

        // Get the resource id for main fab button color icon
        mainFabColorIconInt = ContextCompat.getColor(context, mainFabColorIcon)

        // Set main fab button
        mainFab = mainFabContainer.findViewById(R.id.mainFab)
        // The cast needs mainFab's parent in layout_sn_fab_normal to be a FrameLayout.
        val mainLayoutParams = mainFab.layoutParams as FrameLayout.LayoutParams
        mainLayoutParams.rightMargin = mainFabMarginRight
        mainLayoutParams.bottomMargin = mainFabMarginBottom
        mainFab.layoutParams = mainLayoutParams
        setFabBackground(mainFab, mainFabColorBackground)

        setFabIcon(mainFab, mainFabIconStart, mainFabColorIcon)

        // Set click action
        mainFab.setOnClickListener {
            // While the menu is open, a tap only closes it. Otherwise a fab with options opens the
            // menu and one without runs the primary listener. mainFabClickListener runs in both of
            // these cases but never on close.
            if (isFabOptionsOpen) {
                onMenuOptionsListener?.onCloseMenuOptions()
                closeFabOptions()
            } else {
                if (hasFabOptions()) {
                    onMenuOptionsListener?.onOpenMenuOptions()
                    showFabOptions()
                } else {


                    primaryClickEventListener?.onClick(this@SNFloatingActionButton)

                }
                mainFabClickListener?.onClick(mainFab)
            }

        }
    }

    /**
     * Set the drawable icon to display
     * @param fab a reference to the floating action button (primary or option)
     * @param iconRes the resource id of the drawable
     */
    private fun setFabIcon(
        fab: FloatingActionButton,
        @DrawableRes iconRes: Int,
        @ColorRes iconColor: Int
    ) {
        // get color from resource id
        @ColorInt val colorPrimary = ContextCompat.getColor(context, iconColor)
        // get drawable from resource id
        val iconDrawable = AppCompatResources.getDrawable(context, iconRes)
        // set the icon
        fab.setImageDrawable(iconDrawable)
        // ImageView.setColorFilter(int) tints with SRC_ATOP, so the whole icon takes this single
        // color.
        fab.setColorFilter(colorPrimary)
    }

    /**
     * Set the drawable icon to display with an end color.
     * @param iconRes the resource id of the drawable
     */
    fun setFabIcon(@DrawableRes iconRes: Int) {
        // Only the latest icon requested during a scale animation is kept.
        if (visibilityAnimationRunning) {
            // if currently hiding or showing the button, set the icon once it's finished
            pendingIconRes = iconRes
            return
        }

        // set the icon
        mainFab.setImageDrawable(
            ColorUtils.getDrawableWithTintColor(
                context,
                iconRes,
                mainFabColorIconInt
            )
        )
        // Set a stored variable for later use
        mainFabIconStart = iconRes
    }

    /**
     * Define the fab click event when not using the options menu
     */
    fun setPrimaryClickEventListener(listener: OnClickListener): SNFloatingActionButton {
        // A primary listener and options exclude each other. Setting one removes all options, and
        // while options exist a tap opens the menu instead.
        this.primaryClickEventListener = listener

        clearFabOptions()

        return this
    }

    fun clearFabOptions() {
        if (hasFabOptions()) {
            // remove all options
            for (optionFabButton in optionFabContainers) {
                this.removeView(optionFabButton)
            }
            optionFabContainers.clear()
            optionFabActions.clear()
            optionButtons.clear()
            optionButtonTitleHolders.clear()
        }
    }

    /**
     * This never passes the value to the superclass, so the layout keeps its own visibility and
     * only the main fab is shown or hidden. The requested value is recorded first, so a call made
     * during a scale animation is only queued and replayed when that animation ends, with the last
     * queued value winning.
     */
    override fun setVisibility(visibility: Int) {

        fabVisible = visibility == VISIBLE
        ((layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? Behavior)?.fabVisible = fabVisible

        if (visibilityAnimationRunning) {
            pendingVisibilityAnimation = visibility
            return
        }

        // An open menu is collapsed before the main fab changes, whether it is being shown or
        // hidden.
        if (isFabOptionsOpen) {
            closeFabOptions()
        }

        internalSetVisibility(visibility)
    }

    private fun internalSetVisibility(visibility: Int) {
        // Only a switch between VISIBLE and GONE is animated. Any other pair, such as INVISIBLE or
        // a request for the state the fab is already in, goes straight to show() or hide().
        if (this.mainFab.visibility == VISIBLE && visibility == GONE || this.mainFab.visibility == GONE && visibility == VISIBLE) {

            // Track the end state so we can use it in the animation
            val visible = visibility == View.VISIBLE

            // Set variables for animation (show full scale, hide no scale)
            val fromScale = if (visible) 0f else 1f
            val toScale = if (visible) 1f else 0f
            val duration = 100

            val animatorSet = AnimatorSet()

            // Create the animations
            val animationX = ObjectAnimator.ofFloat(this.mainFab, "scaleX", fromScale, toScale)
            animationX.duration = duration.toLong()
            val animationY = ObjectAnimator.ofFloat(this.mainFab, "scaleY", fromScale, toScale)
            animationY.duration = duration.toLong()

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Set the view visible so the animation can run
                    visibilityAnimationRunning = true
                    // The fab is shown before scaling up and hidden only after scaling down to 0,
                    // so the 100 ms scale stays on screen in both directions.
                    if (toScale == 1.0f) {
                        this@SNFloatingActionButton.mainFab.show()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Set visibility to gone after we're done running the animation
                    if (toScale == 0.0f) {
                        this@SNFloatingActionButton.mainFab.hide()
                    }
                    visibilityAnimationRunning = false

                    // visibilityAnimationRunning is cleared just above, so this call applies the
                    // icon instead of queueing it again.
                    if (pendingIconRes != -1) {
                        this@SNFloatingActionButton.setFabIcon(pendingIconRes)
                        pendingIconRes = -1
                    }

                    // -1 is never a valid visibility or resource id, so it marks that nothing is
                    // pending. Only the most recent request made during the animation is replayed
                    // here.
                    if (pendingVisibilityAnimation != -1) {
                        internalSetVisibility(pendingVisibilityAnimation)
                        pendingVisibilityAnimation = -1
                    }
                }
            })

            // Add the animations to the animation set
            animatorSet.play(animationX).with(animationY)
            animatorSet.start()
        } else {
            if (visibility == View.VISIBLE) {
                mainFab.show()
            } else {
                mainFab.hide()
            }
        }
    }

    /**
     * Add a new option button.
     *
     * @param optionIcon        The resource id for the icon that should be displayed for the option
     * @param optionTitle       The title to display for the option
     * @param optionAction      The listener to call when the option is clicked
     */
    fun addFabOption(
        @DrawableRes optionIcon: Int,
        optionTitle: String?,
        optionAction: OnClickListener
    ): SNFloatingActionButton {
        //mainFab height + button height(add up all buttons) + buttons margin from main
        // Set option fab button

        val optionFabContainer = inflater.inflate(R.layout.layout_sn_fab_mini, this, false)
        val params = optionFabContainer.layoutParams as FrameLayout.LayoutParams
        // Each option sits one step higher than the one before, so the count is read before this
        // option is added to the list. For example, if dpToPx doubles its input and the margins
        // keep their defaults (16, 16, 10 dp), rightMargin is 32 - 4 = 28 px. bottomMargin is 32 +
        // 112 = 144 px for the first option, 144 + (80 + 20) = 244 px for the second and 344 px
        // for the third.
        params.rightMargin = mainFabMarginRight - ViewUtils.dpToPx(context, MINI_FAB_OFFSET)
        params.bottomMargin =
            mainFabMarginBottom + ViewUtils.dpToPx(context, MAIN_FAB_SIZE) + (optionFabContainers.size * (ViewUtils.dpToPx(
                context,
                MINI_FAB_SIZE
            ) + optionFabMargin))
        optionFabContainer.layoutParams = params

        optionFabContainers.add(optionFabContainer)

        optionFabActions.add(optionAction)
        val optionFab = optionFabContainer.findViewById<FloatingActionButton>(R.id.fabMini)
        optionButtons.add(optionFab)
        // The tag is this option's index in optionFabActions, so the click handler looks up the
        // action added just above. All four lists grow together and are cleared together, which
        // keeps the indices aligned.
        optionFab.tag = optionFabActions.size - 1
        setFabBackground(optionFab, optionFabColorBackground)
        setFabIcon(
            optionFab, optionIcon, optionFabColorIcon
        )

        optionFab.setOnClickListener {
            closeFabOptions()
            optionFabActions[it.tag as Int].onClick(it)
        }

        // Set option text
        val optionFabText =
            optionFabContainer.findViewById<TextView>(R.id.fabMiniTitle)
        if (optionFabTextBackground > 0) {
            optionFabText.setBackgroundResource(optionFabTextBackground)
        }
        optionFabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionFabTextSize)
        optionFabText.setTextColor(ContextCompat.getColor(context, optionFabTextColor))

        // A null or empty title hides the text, but its card still takes clicks.
        if (TextUtils.isEmpty(optionTitle)) {
            optionFabText.visibility = View.GONE
        } else {
            optionFabText.text = optionTitle
        }

        // make the text clickable
        val textHolder = optionFabContainer.findViewById<CardView>(R.id.fabCard)
        textHolder.tag = optionFabActions.size - 1
        textHolder.setOnClickListener {
            closeFabOptions()
            optionFabActions[it.tag as Int].onClick(it)
        }
        optionButtonTitleHolders.add(textHolder)

        // Inserting at the option's index keeps every option ahead of the inflated main fab in
        // child order, so the main fab stays last.
        this.addView(optionFabContainer, optionFabActions.size - 1)

        return this
    }

    /**
     * Configure all the fab options for a view by supplying a FabData object
     * @param fabData
     */
    fun setFabOptions(fabData: FabData) {
        // Options are always cleared first, even when the data hides the fab.
        clearFabOptions()

        //show or hide the fab
        if (!fabData.visible) {
            this.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE

        // set the primary icon for the fab
        setFabIcon(fabData.primaryIcon)

        val menuItems = fabData.menuItems

        if (menuItems == null || menuItems.isEmpty()) {
            //assign just the click action of the primary fab
            val primaryAction = fabData.primaryAction
            // A null primaryAction leaves any earlier primary listener in place.
            if (primaryAction != null) {
                setPrimaryClickEventListener(primaryAction)
            }
        } else {
            // assign the menu options
            for (menuItem in menuItems) {
                addFabOption(menuItem.optionIcon, menuItem.optionTitle, menuItem.optionAction)
            }
        }
    }

    /**
     * Set the background for a fab
     *
     * @param fab           a reference to the floating action button (primary or option)
     * @param fabBackground the resource id of the background color
     */
    private fun setFabBackground(
        fab: FloatingActionButton,
        @ColorRes fabBackground: Int
    ) {
        // get color from resource id
        val color = ContextCompat.getColor(context, fabBackground)
        fab.backgroundTintList =
            ColorStateList.valueOf(color)
    }

    fun hasFabOptions(): Boolean {
        return optionFabContainers.size > 0
    }

    /**
     * Show options for the fab
     */
    fun showFabOptions() {
        this.isFabOptionsOpen = true

        rotateMainFab(
            0f,
            mainFabRotationDegrees.toFloat(),
            mainFabIconEnd
        )

        // Each option's fade is delayed 100 ms more than the one before, so the third option
        // (index 2) starts fading in at 200 ms. Closing uses no delay.
        for (i in 0 until optionFabContainers.size) {
            startOptionShowAnim(i)
        }

        animateViewBackground(viewColorBackground, viewColorBackgroundOpen)

        // While open, the layout is clickable, so it consumes touches that would otherwise reach
        // views beneath the tinted background.
        this.isClickable = true
    }

    /**
     * Hide options for the fab
     */
    private fun closeFabOptions() {
        this.isFabOptionsOpen = false

        // The public setFabIcon updates mainFabIconStart, so closing restores the icon set most
        // recently, not only the one from XML.
        rotateMainFab(
            mainFabRotationDegrees.toFloat(),
            0f,
            mainFabIconStart
        )

        for (i in 0 until optionFabContainers.size) {
            startOptionHideAnim(i)
        }

        animateViewBackground(viewColorBackgroundOpen, viewColorBackground)

        this.isClickable = false
    }

    /**
     * Animate the background color of this view
     */
    private fun animateViewBackground(@ColorInt colorFrom: Int, @ColorInt colorTo: Int) {
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        // Both opening and closing use the fade-in duration.
        colorAnimation.duration = menuTimeFadeIn.toLong()
        colorAnimation.addUpdateListener { animator ->
            val colorVal = animator.animatedValue as Int
            setBackgroundColor(colorVal)
        }
        colorAnimation.start()
    }

    /**
     * Rotate the main floating action button
     */
    private fun rotateMainFab(startRotation: Float, endRotation: Float, @DrawableRes endImage: Int) {
        // Without an end icon, the menu opens and closes with no rotation and no icon change.
        if (mainFabIconEnd <= 0) {
            return
        }

        val fabRotate = ObjectAnimator.ofFloat(mainFab, "rotation", startRotation, endRotation)
        fabRotate.duration = mainFabRotationTime.toLong()

        var image = mainFab.drawable

        // The icon fades out over the first half of the rotation and back in over the second. With
        // the default 250 ms, fadeOut runs from 0 to 125 ms and fadeIn from 125 to 250 ms. Alpha
        // stays at or above 25 of 255, so the icon never disappears fully.
        val duration = mainFabRotationTime.toLong() / 2
        val fadeOut = ValueAnimator.ofInt(255, 25)
        fadeOut.duration = duration
        fadeOut.addUpdateListener { updatedAnimation ->
            val a = updatedAnimation.animatedValue as Int
            image.alpha = a
            mainFab.setImageDrawable(image)
        }

        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // the fade out is done, set the image
                setFabIcon(mainFab, endImage, mainFabColorIcon)
                // fadeIn's listener reads this variable on every frame, so it must point at the
                // new drawable before fadeIn starts changing alpha.
                image = mainFab.drawable
            }
        })

        val fadeIn = ValueAnimator.ofInt(25, 255)
        fadeIn.startDelay = duration
        fadeIn.duration = duration
        fadeIn.addUpdateListener { updatedAnimation ->
            val a = updatedAnimation.animatedValue as Int
            image.alpha = a
            mainFab.setImageDrawable(image)
        }

        val animationSet = AnimatorSet()
        animationSet.play(fabRotate).with(fadeOut).with(fadeIn)
        animationSet.start()
    }

    /**
     * Animate an option fab showing
     *
     * @param position The position in the array of the option fab (for staggering animation)
     */
    private fun startOptionShowAnim(position: Int) {
        startOptionAnim(
            position,
            0f,
            1f,
            menuTimeFadeIn.toLong(),
            (position * MINI_FAB_FADE_IN_TIME_OFFSET).toLong()
        )
    }

    /**
     * Animate an option fab hiding
     *
     * @param position The position in the array of the option fab
     */
    private fun startOptionHideAnim(position: Int) {
        startOptionAnim(position, 1f, 0f, menuTimeFadeOut.toLong(), 0)
    }

    private fun startOptionAnim(
        position: Int,
        startAlpha: Float,
        endAlpha: Float,
        duration: Long,
        delay: Long
    ) {
        // position must be a valid index into the container, button and title-holder lists, which
        // addFabOption keeps the same length.
        val view = optionFabContainers[position]

        // the present container
        val a1 = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha)
        a1.duration = duration
        // Only the fade carries the stagger delay. The scale animators on the button and title
        // start at once.
        a1.startDelay = delay
        a1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Set the view visible so the animation can run
                if (endAlpha == 1.0f) {
                    // A container becomes VISIBLE when its fade-in starts and GONE only when its
                    // fade-out ends.
                    view.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                // Set visibility to gone after we're done running the animation
                if (endAlpha == 0.0f) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // no op
            }

            override fun onAnimationRepeat(animator: Animator) {
                // no op
            }

        })

        val animations = AnimatorSet()

        // the actual fab button
        val optionButton = optionButtons[position]
        // Scale reuses the alpha endpoints, so on show the button and title grow from 0 to full
        // size.
        val b1 = ObjectAnimator.ofFloat(optionButton, "scaleX", startAlpha, endAlpha)
        b1.duration = duration
        val b2 = ObjectAnimator.ofFloat(optionButton, "scaleY", startAlpha, endAlpha)
        b2.duration = duration

        // the fab text holder (to make it more clickable)
        val textHolder = optionButtonTitleHolders[position]
        val c1 = ObjectAnimator.ofFloat(textHolder, "scaleX", startAlpha, endAlpha)
        c1.duration = duration
        val c2 = ObjectAnimator.ofFloat(textHolder, "scaleY", startAlpha, endAlpha)
        c2.duration = duration

        animations.play(a1).with(b1).with(b2).with(c1).with(c2)
        animations.start()
    }

    /**
     * The coordinator behavior for the fab, hiding it on scroll down and showing it on scroll up.
     */
    class Behavior : CoordinatorLayout.Behavior<SNFloatingActionButton>() {

        /**
         * Keeps track of the visibility of the fab
         */
        var fabVisible: Boolean = true

        override fun onAttachedToLayoutParams(p: CoordinatorLayout.LayoutParams) {
            // Make sure this is set so that we avoid any potential issues with obscuring important content
            if (p.dodgeInsetEdges == Gravity.NO_GRAVITY) {
                p.dodgeInsetEdges = Gravity.BOTTOM
            }
        }

        // Only handle vertical scrolling
        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout, child: SNFloatingActionButton,
            directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int
        ): Boolean {
            // Only a purely vertical scroll is accepted here. Any other combination of axes falls
            // back to the superclass.
            val hasVerticalScrollAxes = nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
            return hasVerticalScrollAxes || super.onStartNestedScroll(
                coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type
            )
        }

        // Monitor scrolling to determine if we must hide/show it. Scrolling down hides a visible fab, scrolling up shows a hidden one
        override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: SNFloatingActionButton,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int
        ) {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type
            )

            // if the current visibility is false, escape
            if (!child.fabVisible) {
                // The child's flag reflects the last setVisibility call, so scrolling never brings
                // back a fab the app has hidden. Scroll changes go through internalSetVisibility,
                // which leaves that flag untouched.
                return
            }

            // if it's visible and scrolling down, hide it
            if (dyConsumed > 0) {
                val visibility = child.mainFab.visibility
                // The main fab stays VISIBLE until its scale-down ends, so this flag stops
                // repeated hide calls during that animation.
                if (visibility == View.VISIBLE && fabVisible) {
                    child.internalSetVisibility(View.GONE)
                    fabVisible = false
                }
            } else if (dyConsumed < 0) { // hidden and scrolling up, show it
                val visibility = child.mainFab.visibility
                // During a hide animation the main fab still reports VISIBLE, so scrolling up does
                // nothing until the hide finishes.
                if (visibility != View.VISIBLE) {
                    child.internalSetVisibility(View.VISIBLE)
                    fabVisible = true
                }
            }
        }

    }

}
