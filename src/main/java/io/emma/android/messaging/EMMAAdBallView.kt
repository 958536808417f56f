/*
 * Shows a campaign image as a draggable floating ball over the current activity's content. show()
 * measures the screen, builds the close target, the ball and a hidden web-content panel, attaches
 * this layout to the content root, and reveals the ball only once its image has loaded.
 * AdBallTouchListener drives everything after that: a tap sends a click report and either opens
 * the campaign URL in the panel or hands it to EMMALinkController, while a drag either snaps the
 * ball to a side edge or, when dropped on the close target, animates it there and calls close().
 * close() detaches the view, drops the child references and notifies the campaign controller.
 */
package io.emma.android.messaging

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import android.annotation.SuppressLint
import io.emma.android.controllers.EMMAController
import io.emma.android.controllers.EMMAImageController
import io.emma.android.controllers.EMMALinkController
import io.emma.android.model.EMMAAdBallCampaign
import io.emma.android.model.EMMAClickMode
import io.emma.android.net.EMMAWebViewClient
import io.emma.android.utils.EMMALog
import io.emma.android.utils.EMMAUrlUtils
import io.emma.android.utils.EMMAUtils

/**
 * Full-screen overlay that hosts the ball, its close target and the content panel; it is built
 * from the controller's current activity and is only meaningful after show() has run.
 */
@SuppressLint("ViewConstructor")
class EMMAAdBallView(
    private val emmaController: EMMAController, private val campaign: EMMAAdBallCampaign
) : FrameLayout(emmaController.currentActivity) {

    /**
     * Passed with every impression and click report this view sends for the campaign.
     */
    private val communicationId = 4
    /**
     * Captured once at construction, so every later lookup (content root, window manager, view
     * creation) uses this same activity.
     */
    private val currentActivity = emmaController.currentActivity

    /**
     * Set in show() from the display metrics; the touch logic uses them for edge snapping and for
     * locating the close area.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Side of the ball and of the close button in pixels; set in show() before any child view is
     * built.
     */
    private var imageSize = 0

    /**
     * Child views are null until show() builds them and are set back to null by close().
     */
    private var adBallWebView: EMMAWebView? = null
    private var adBallImage: ImageView? = null
    private var closeAdBall: TextView? = null
    private var closeParams: FrameLayout.LayoutParams? = null
    private var closeBackground: View? = null
    private var webViewLayout: LinearLayout? = null

    /**
     * Ball position saved by showContent() so closeContent() can send the ball back to where it
     * was.
     */
    private var lastXPos = 0f
    private var lastYPos = 0f
    /**
     * Spacing unit in pixels, set in show(); margins and the content panel's offsets are multiples
     * or fractions of it.
     */
    private var bottomSpace = 0

    /**
     * True while a drag holds the ball over the close area; decides on release whether the ball is
     * closed or snapped to an edge.
     */
    private var inTrash = false
    private var showingContent = false

    /**
     * Set once a drag exceeds the movement threshold so the following release is not handled as a
     * tap.
     */
    private var moving = false

    /**
     * Builds the bottom close target: a full-width gradient strip with a round button centred over
     * it. With bottomSpace 30 and imageSize 132 the button sits 60 px above the bottom and the
     * strip is 30 * 4 + 132 = 252 px tall. The strip is added first so the button draws on top of
     * it.
     */
    private fun addCloseAdBallView() {
        this.closeAdBall = TextView(currentActivity)

        this.closeAdBall!!.text = "x"
        this.closeAdBall?.typeface = Typeface.SANS_SERIF
        this.closeAdBall?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        this.closeAdBall?.setTextColor(Color.BLACK)
        this.closeAdBall?.gravity = Gravity.CENTER
        // The tag records the button's shape state for setCloseButtonShape(): 1 is the normal
        // state, 0 the enlarged one.
        this.closeAdBall?.tag = 1
        val gdClose = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(-571543826, -571543826, -285212673)
        )
        // A corner radius of half the side turns the square button into a circle.
        gdClose.cornerRadius = (this.imageSize / 2).toFloat()
        setDrawableAsBackground(gdClose)

        this.closeBackground = View(this.currentActivity)
        val bgBackground = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(1711276032, 855638016, 0)
        )
        bgBackground.cornerRadius = 0f
        this.closeBackground!!.background = bgBackground

        this.closeParams = FrameLayout.LayoutParams(
            this.imageSize, this.imageSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )

        this.closeParams!!.bottomMargin = bottomSpace * 2

        val heightBelow: Int = bottomSpace * 4 + imageSize

        val lpBackground: LayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, heightBelow, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        addView(this.closeBackground, lpBackground)

        addView(this.closeAdBall, this.closeParams)
    }

    /**
     * Creates the ball view and places it where the campaign's location fields point; the touch
     * listener attached here handles taps and drags.
     */
    private fun addImage() {
        this.adBallImage = ImageView(this.currentActivity)
        this.adBallImage!!.scaleType = ImageView.ScaleType.FIT_CENTER
        this.adBallImage?.setOnTouchListener(AdBallTouchListener())

        val frameLayoutParams = FrameLayout.LayoutParams(
            imageSize, imageSize, getGravityForLocation(
                campaign
            )
        )
        // Pushes the ball below the status bar so a top placement is not hidden under it.
        frameLayoutParams.topMargin = emmaController.appController.statusBarHeight
        addView(this.adBallImage, frameLayoutParams)
    }

    /**
     * Moves the dragged ball onto the close button and calls close() when the move finishes. The
     * offset adds half of the absolute difference between the button width and imageSize, so when
     * the two match the ball lands exactly on the button's position.
     */
    private fun closeAdBallWithAnimation(view: View) {
        var sizeDelta = (this.closeAdBall?.width ?: 0) - this.imageSize
        if (sizeDelta < 0) {
            sizeDelta = -sizeDelta
        }

        // view.animate() returns the view's single ViewPropertyAnimator, so this listener also
        // applies to the Y translation queued just after it.
        view.animate().translationXBy(this.closeAdBall!!.x + (sizeDelta / 2) - view.x)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    close()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

        view.animate().translationYBy(this.closeAdBall!!.y + (sizeDelta / 2) - view.y)
    }

    /**
     * Hides the content panel and animates the ball back to the position showContent() saved;
     * INVISIBLE keeps the panel laid out for the next time it is shown.
     */
    private fun closeContent() {
        this.showingContent = false
        if (this.adBallImage != null) this.adBallImage!!.animate()
            .translationXBy(this.lastXPos - this.adBallImage!!.x)
        if (this.adBallImage != null) this.adBallImage!!.animate()
            .translationYBy(this.lastYPos - this.adBallImage!!.y)
        this.setWebViewVisibility(INVISIBLE)
    }

    /**
     * Maps horizontalLocation 0 to left and 1 to right, with any other value falling back to left.
     * verticalLocation 0 maps to top, 2 to bottom and anything else to vertical centre; the two
     * results are OR-ed into one gravity value.
     */
    @SuppressLint("RtlHardcoded")
    private fun getGravityForLocation(adBallCampaign: EMMAAdBallCampaign): Int {
        return when (adBallCampaign.horizontalLocation) {
            0 -> Gravity.LEFT
            1 -> Gravity.RIGHT
            else -> Gravity.LEFT
        } or when (adBallCampaign.verticalLocation) {
            0 -> Gravity.TOP
            2 -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Builds the content panel as a vertical stack: a tap-to-dismiss spacer covering the area
     * where the ball will sit, a pointer arrow, a 3 px divider and the web view. With status bar
     * 48, imageSize 132 and bottomSpace 30, the spacer is 48 + 132 + 20 = 200 px and the arrow is
     * 26 px tall.
     */
    private fun prepareWebView() {
        this.webViewLayout = LinearLayout(this.currentActivity)
        this.webViewLayout!!.orientation = LinearLayout.VERTICAL

        val close = View(this.currentActivity)
        close.setOnClickListener { this.closeContent() }
        this.webViewLayout?.addView(
            close, ViewGroup.LayoutParams.MATCH_PARENT,
            (emmaController.appController.statusBarHeight + imageSize) + (bottomSpace / 3) * 2
        )

        val arrow = ArrowView(this.currentActivity)
        this.webViewLayout?.addView(
            arrow, ViewGroup.LayoutParams.MATCH_PARENT, imageSize / 5
        )

        val lineBelowCrop = View(this.currentActivity)
        lineBelowCrop.setBackgroundColor(-2236963)
        this.webViewLayout?.addView(
            lineBelowCrop, ViewGroup.LayoutParams.MATCH_PARENT, 3
        )

        this.adBallWebView = EMMAWebView(this.currentActivity)
        this.adBallWebView!!.setClient(EMMAAdBallWebViewClient(this.currentActivity))
        this.webViewLayout?.addView(
            this.adBallWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )

        addView(
            this.webViewLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Switches the close button between its enlarged "ball is over it" look (shouldScale true, tag
     * 0, white text) and its normal look (tag 1, black text). The scale animation only runs when
     * the tag shows an actual change of state, so repeated calls during a drag do not restart it.
     */
    private fun setCloseButtonShape(shouldScale: Boolean, cornerSize: Int) {
        val oldState = this.closeAdBall?.tag as Int
        val newState: Int
        val newDrawableBackground: GradientDrawable
        if (shouldScale) {
            if (oldState == 1) {
                val growAnimation: Animation = ScaleAnimation(
                    1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                // fillAfter keeps the scaled size after the 200 ms animation ends instead of
                // jumping back.
                growAnimation.fillAfter = true
                growAnimation.duration = 200
                if (this.closeAdBall != null) this.closeAdBall!!.startAnimation(growAnimation)
            }
            newState = 0

            this.closeAdBall?.tag = newState
            this.closeAdBall?.setTextColor(Color.WHITE)
            newDrawableBackground = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(-16777216, -1442840576, 1711276032)
            )
        } else {
            if (oldState == 0) {
                val lessenAnimation: Animation = ScaleAnimation(
                    1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                lessenAnimation.fillAfter = true
                lessenAnimation.duration = 200
                if (this.closeAdBall != null) this.closeAdBall!!.startAnimation(lessenAnimation)
            }
            newState = 1

            this.closeAdBall?.tag = newState
            this.closeAdBall?.setTextColor(Color.BLACK)
            newDrawableBackground = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(-1140850689, -570425345, -1)
            )
        }
        newDrawableBackground.cornerRadius = cornerSize.toFloat()
        setDrawableAsBackground(newDrawableBackground)
    }

    private fun setDrawableAsBackground(drawable: Drawable) {
        this.closeAdBall?.background = drawable
    }

    /**
     * Applies the visibility to the panel and to each of its children. When showing, it moves the
     * ball in front, because the panel was added after it and would otherwise cover it. If the
     * panel was never built, it hides the ball instead.
     */
    private fun setWebViewVisibility(visibility: Int) {
        if (this.webViewLayout != null) {
            this.webViewLayout?.visibility = visibility
            val count = this.webViewLayout?.childCount ?: 0
            for (i in 0 until count) {
                this.webViewLayout?.getChildAt(i)?.visibility = visibility
            }

            if (visibility == VISIBLE) {
                this.adBallImage?.bringToFront()
                this.webViewLayout?.setBackgroundColor(-1442840576)
            } else {
                this.webViewLayout?.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            this.adBallImage?.visibility = GONE
        }
    }

    /**
     * Handles a tap on the ball. A web address opens in the panel: the current position is saved,
     * the ball moves to the top centre, and the page loads. Any other URL goes to
     * EMMALinkController; a click report is sent only for the deeplink click mode, and the ball is
     * closed.
     */
    private fun showContent(view: View) {
        val url: String = campaign.campaignUrl
        if (EMMAUrlUtils.isWebAddress(url)) {
            this.showingContent = true
            this.lastXPos = view.x
            this.lastYPos = view.y

            // With screenWidth 1080 and imageSize 132, the target x is (1080 - 132) / 2 = 474,
            // which centres the ball horizontally.
            view.animate().translationXBy((screenWidth - imageSize) / 2 - view.x)
            view.animate().translationYBy(
                (emmaController.appController.statusBarHeight + bottomSpace / 3) - view.y
            )
            adBallWebView?.update(campaign.campaignUrl, true)

            setWebViewVisibility(VISIBLE)
        } else {
            EMMALinkController(context).execute(campaign.campaignUrl)
            if (campaign.clickMode != null && campaign.clickMode!!.type == EMMAClickMode.Type.DEEPLINK) {
                emmaController.campaignController.sendClick(communicationId, campaign)
            }

            close()
        }
    }

    /**
     * Tears the overlay down: hides it, detaches it from the content root, removes and forgets all
     * children, then reports the close to the campaign controller. After this the touch handlers
     * can no longer reach the child views.
     */
    fun close() {
        visibility = GONE
        val root = currentActivity.findViewById<ViewGroup>(android.R.id.content)
        if (root != null) {
            root.removeView(this)
        }

        if (adBallImage != null) removeView(adBallImage)
        if (closeAdBall != null) removeView(closeAdBall)
        if (closeBackground != null) removeView(closeBackground)
        if (webViewLayout != null) removeView(webViewLayout)

        adBallImage = null
        closeAdBall = null
        closeBackground = null
        webViewLayout = null

        removeAllViews()

        emmaController.campaignController.invokeCloseInAppMessage(campaign)
    }

    /**
     * Checks that the activity can still host views, then sizes and builds all children while
     * keeping them hidden. The ball and the overlay are revealed only in the image-load callback,
     * after the activity is checked again. The impression is reported as soon as the overlay is
     * attached, not when the image appears.
     */
    fun show() {
        val logMessage: String

        if (!EMMAUtils.isValidActivityAtRuntime(currentActivity)) {
            logMessage = "The adball will not be shown in a null context or in activity finished or destroyed"
        } else {
            visibility = GONE

            val wm = currentActivity.windowManager
            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels

            // densityDpi / 160 scales the base sizes: at 320 dpi the factor is 2, giving imageSize
            // 132 px and bottomSpace 30 px.
            val dpi = resources.displayMetrics.densityDpi
            val inchesPerPixel = dpi / 160f
            imageSize = (66 * inchesPerPixel).toInt()
            bottomSpace = (15 * inchesPerPixel).toInt()

            // The order here sets the drawing order: close target at the bottom, then the ball,
            // then the content panel on top.
            addCloseAdBallView()
            addImage()
            prepareWebView()

            setWebViewVisibility(GONE)
            adBallImage?.visibility = GONE
            closeAdBall?.visibility = GONE
            closeBackground?.visibility = GONE

            EMMAImageController.loadCropImage(currentActivity, campaign.imageURL) { resource: Drawable ->
                if (EMMAUtils.isValidActivityAtRuntime(currentActivity)) {
                    adBallImage?.setImageDrawable(resource)
                    adBallImage?.visibility = VISIBLE

                    visibility = VISIBLE
                    setWebViewVisibility(GONE)
                    closeAdBall?.visibility = GONE
                    closeAdBall?.clearAnimation()
                    closeBackground?.visibility = GONE
                }
            }

            val root = currentActivity.findViewById<ViewGroup>(android.R.id.content)!!
            // The overlay is inserted at index 0 of the content root and, unless the root is a
            // LinearLayout, then raised to the front.
            root.addView(
                this, 0, ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
            )

            if (root !is LinearLayout) {
                bringToFront()
            }

            emmaController.campaignController.invokeShownInAppMessage(campaign)
            emmaController.campaignController.sendImpression(communicationId, campaign)

            logMessage = "Showing adball with url:" + campaign.campaignUrl + " and id " + campaign.campaignID
        }
        EMMALog.d(logMessage)
    }

    /**
     * Draws a filled triangle with its tip at the top centre and a base as wide as twice the
     * view's height, pointing from the panel up to the ball.
     */
    inner class ArrowView(context: Context?) : View(context) {
        private val paintCrop = Paint()
        private val path = Path()

        init {
            paintCrop.color = -2236963
            paintCrop.style = Paint.Style.FILL
            paintCrop.isAntiAlias = true
        }

        public override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            val width = canvas.width
            val height = canvas.height

            path.moveTo((width / 2).toFloat(), 0f)
            path.lineTo(
                (width / 2 + height).toFloat(), height.toFloat()
            )
            path.lineTo(
                (width / 2 - height).toFloat(), height.toFloat()
            )
            path.close()

            canvas.drawPath(path, paintCrop)
        }
    }

    /**
     * Tracks one gesture at a time from the finger's raw screen coordinates, relative to where the
     * ball was when the finger went down. The moving, inTrash and showingContent fields of the
     * enclosing view carry state between events.
     */
    inner class AdBallTouchListener : View.OnTouchListener {
        private var initialX = 0
        private var initialY = 0

        private var initialTouchX = 0f
        private var initialTouchY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Records the starting positions and reveals the close target so the user can see
                // where to drop the ball; open content is hidden for the duration of the drag.
                MotionEvent.ACTION_DOWN -> {
                    val prevPos = IntArray(2)
                    v.getLocationInWindow(prevPos)

                    initialX = prevPos[0]
                    initialY = prevPos[1]

                    initialTouchX = event.rawX
                    initialTouchY = event.rawY

                    closeAdBall?.visibility = VISIBLE
                    closeBackground!!.visibility = VISIBLE

                    if (showingContent) {
                        setWebViewVisibility(INVISIBLE)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Unless the ball was dropped on the close area, the close target is hidden
                    // again and its enlarged scale cleared.
                    if (!inTrash) {
                        closeAdBall?.visibility = INVISIBLE
                        closeAdBall?.clearAnimation()
                        closeBackground!!.visibility = INVISIBLE
                    }

                    if (showingContent) {
                        closeContent()
                    } else if (moving) {
                        if (inTrash) {
                            closeAdBallWithAnimation(v)
                        } else {
                            // Snaps to the nearer side. With screenWidth 1080 and imageSize 132
                            // the midpoint is 474: a ball at x 300 moves by -300 to the left edge,
                            // and one at x 600 moves by 948 - 600 = 348 to the right edge.
                            val deltaX = if (v.x <= (screenWidth - imageSize) / 2) {
                                -v.x
                            } else {
                                (screenWidth - imageSize) - v.x
                            }
                            v.animate().translationXBy(deltaX)
                        }
                    } else {
                        val clickMode = campaign.clickMode
                        if (clickMode != null) {
                            // Only the tap click mode counts the tap itself as a click; other
                            // modes are reported elsewhere (deeplink in showContent, web clicks by
                            // the client).
                            if (clickMode.type == EMMAClickMode.Type.TAP) {
                                emmaController.campaignController.sendClick(communicationId, campaign)
                            }
                        }

                        showContent(v)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val newX = event.rawX - initialTouchX
                    val newY = event.rawY - initialTouchY

                    val diffX = Math.abs(newX)
                    val diffY = Math.abs(newY)

                    v.x = initialX + newX
                    v.y = initialY + newY

                    // Movement counts as a drag once the horizontal plus vertical distance exceeds
                    // 10 px; smaller jitter still moves the ball but keeps the gesture a tap.
                    if (diffX + diffY > 10) {
                        moving = true

                        val curY = v.y + imageSize / 2
                        // The ball is over the close area when its centre passes the top of the
                        // close strip. With screenHeight 1920 and a 252 px strip the limit is
                        // 1668, so a ball at y 1610 (centre 1676) counts as in the close area.
                        if (curY > screenHeight - (closeBackground?.height ?: 0)) {
                            inTrash = true
                            val size = (imageSize * 1.3f).toInt()
                            setCloseButtonShape(true, size / 2)
                            updateViewLayout(closeAdBall, closeParams)

                        } else if (inTrash) {
                            inTrash = false
                            setCloseButtonShape(false, imageSize / 2)
                            updateViewLayout(closeAdBall, closeParams)
                        }

                        // Any real drag ends the open-content state, so the release is judged as a
                        // drag and not as a dismissal of the content.
                        showingContent = false
                    }
                    // Keep the moving flag so the following ACTION_UP is not taken as a tap
                    return true
                }

                else -> return false
            }

            // Reached only after ACTION_DOWN or ACTION_UP, so each new gesture starts without the
            // drag flag.
            moving = false
            return true
        }
    }

    /**
     * Closes the ball once the page hands off to a deep link, and reports clicks that the web
     * client detects inside the page.
     */
    inner class EMMAAdBallWebViewClient(context: Context) : EMMAWebViewClient(context, campaign.clickMode) {
        override fun onDeepLinkLoaded() {
            close()
        }

        override fun onClickEvent() {
            emmaController.campaignController.sendClick(communicationId, campaign)
        }
    }
}
