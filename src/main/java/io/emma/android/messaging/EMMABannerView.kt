/*
 * Displays an image banner for a campaign over the current activity, either at the top or bottom
 * of the content or inside a chosen parent view. show() checks the activity, then builds the
 * ImageView in prepareBannerView. It then inserts this FrameLayout through showIntoParentId, or
 * through showIntoRoot and its top and bottom helpers. The image starts hidden: the showBanner
 * runnable, posted on a Handler, reveals it, reports the impression and schedules hideBanner.
 * closeBanner reports the hide and removes the view, and onDetachedFromWindow drops any pending
 * runnables.
 */
package io.emma.android.messaging

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.drawerlayout.widget.DrawerLayout

import io.emma.android.R
import io.emma.android.controllers.EMMAController
import io.emma.android.controllers.EMMAImageController
import io.emma.android.model.EMMABannerCampaign
import io.emma.android.model.EMMABannerParams
import io.emma.android.utils.EMMALog
import io.emma.android.utils.EMMAUrlUtils
import io.emma.android.utils.EMMAUtils

@SuppressLint("ViewConstructor")
internal class EMMABannerView(private val currentActivity: Activity, private val emmaController: EMMAController, private val bannerCampaign: EMMABannerCampaign, private val bannerParams: EMMABannerParams) : FrameLayout(currentActivity) {

    /**
     * Passed with every impression and click that this view reports.
     */
    private val communicationId = 5

    /**
     * Set only on the root placement path, by chooseParentView; removeCurrentView removes the
     * banner from this view.
     */
    private var parentView: ViewGroup? = null
    private var imageBanner: ImageView? = null

    /**
     * Pixel sizes computed in prepareBannerView; bannerHeight also feeds the bottom-offset padding
     * calculation.
     */
    private var bannerWidth: Float = 0f
    private var bannerHeight: Float = 0f

    /**
     * Created in prepareBannerView and holds the pending showBanner and hideBanner posts, so
     * onDetachedFromWindow can cancel them.
     */
    private var handlerBanner: Handler? = null

    private val showBanner = Runnable {
        imageBanner?.visibility = View.VISIBLE

        emmaController.getCampaignController().sendImpression(communicationId, this.bannerCampaign)
        emmaController.getCampaignController().invokeShownInAppMessage(this.bannerCampaign)

        // Banner time is given in seconds; zero or less keeps the banner visible
        val displayTimeSeconds = this.bannerCampaign.getBannerTime()
        if (displayTimeSeconds > 0) {
            // A banner time of 3 becomes 3000 ms before hideBanner fires and closes the banner.
            handlerBanner?.postDelayed(hideBanner, (displayTimeSeconds * 1000).toLong())
        }
    }

    private val hideBanner = Runnable { closeBanner() }

    private fun addBannerBottom(rootView: ViewGroup, params: ViewGroup.LayoutParams) {
        // Negative bottom offsets are treated as zero, which pins the image with bottom gravity
        // instead of padding.
        val bottomOffset = if (bannerParams.getOffsetBottom() > 0) bannerParams.getOffsetBottom() else 0
        if (bottomOffset == 0) {
            val imageBannerParams = imageBanner?.layoutParams as? FrameLayout.LayoutParams
            imageBannerParams?.gravity = Gravity.BOTTOM

            addViewToParent(rootView, params)
            addViewsAtFront()
        } else {
            // Top padding is the screen height minus banner height, status bar and offset.
            // Example: screen 1920, banner 185.6, status bar 72 and offset 100 give 1920 - 357.6 =
            // 1562.4, truncated to a 1562 px top padding.
            val bannerMaxHeight = EMMAUtils.getScreenHeight(currentActivity) - (bannerHeight + emmaController.getAppController().getStatusBarHeight() + bottomOffset)
            addBannerWithPadding(rootView, params, bannerMaxHeight.toInt())
        }
    }

    private fun addBannerOnTop(components: View?, rootView: ViewGroup, params: ViewGroup.LayoutParams) {
        val topOffset = when {
            // A negative top offset is replaced by the current height of the found toolbar or app
            // bar, so the image starts just below it; without a bar the offset is used as given.
            bannerParams.getOffsetTop() < 0 && components != null -> components.height
            else -> bannerParams.getOffsetTop()
        }

        val imageBannerParams = imageBanner?.layoutParams as? FrameLayout.LayoutParams
        imageBannerParams?.gravity = Gravity.TOP

        addBannerWithPadding(rootView, params, topOffset)
    }

    private fun addBannerWithPadding(rootView: ViewGroup, params: ViewGroup.LayoutParams, bannerMaxHeight: Int) {
        // Only top padding is set; with the MATCH_PARENT params from showIntoRoot, it decides
        // where the image's top edge lands.
        setPadding(0, bannerMaxHeight, 0, 0)

        addViewToParent(rootView, params)
        addViewsAtFront()
    }

    private fun addViewToParent(rootView: ViewGroup, params: ViewGroup.LayoutParams) {
        // The target is the root's first child, or its second when a view with emma_strip_id
        // exists anywhere under the root. That child must be a ViewGroup or the cast below throws.
        val childrenIndexIntoParent = if (!stripIsAdded(rootView)) 0 else 1
        val childAtParent = rootView.getChildAt(childrenIndexIntoParent)

        chooseParentView(childAtParent as ViewGroup, rootView, params)
    }

    private fun addViewsAtFront() {
        // Each bringToFront moves that child to the end of the child list, so the order shifts
        // while the loop runs; the count is read once before the loop.
        for (index in 0 until parentView!!.childCount) {
            parentView!!.getChildAt(index).bringToFront()
        }
    }

    private fun chooseParentView(childAt: ViewGroup, rootView: ViewGroup, params: ViewGroup.LayoutParams) {
        // When the chosen child is, or directly contains, a DrawerLayout, the banner goes into
        // that child instead of the root. Index 0 places it first, before addViewsAtFront reorders
        // the children.
        parentView = if (!existsDrawerLayout(childAt)) {
            rootView
        } else {
            childAt
        }

        parentView!!.addView(this@EMMABannerView, 0, params)
    }

    private fun existsDrawerLayout(rootView: ViewGroup): Boolean {
        var existsDrawerLayout = false
        if (rootView is DrawerLayout) {
            return true
        }
        // Only direct children are checked, not deeper descendants.
        for (index in 0 until rootView.childCount) {
            val childView = rootView.getChildAt(index)
            if (childView is DrawerLayout) {
                existsDrawerLayout = true
                break
            }
        }

        return existsDrawerLayout
    }

    /**
     * Depth-first search for the first view whose class is one of the listed toolbar or app bar
     * classes. It does not search inside a match, and it returns null when none is found.
     */
    private fun findBarComponent(rootView: ViewGroup): ViewGroup? {
        var view: ViewGroup? = null
        for (index in 0 until rootView.childCount) {
            val childView = rootView.getChildAt(index)

            if (!isAppBarLayout(childView) && !isToolbar(childView)) {
                if (childView is ViewGroup) {
                    view = findBarComponent(childView)
                }
            } else {
                view = childView as ViewGroup?
            }

            if (view != null) {
                break
            }
        }

        return view
    }

    /**
     * Matches exact class names only, so subclasses of these widgets are not recognised.
     */
    private fun isAppBarLayout(view: View): Boolean = view.javaClass.name == "android.support.design.widget.AppBarLayout" || view.javaClass.name == "com.google.android.material.appbar.AppBarLayout"
    private fun isToolbar(view: View): Boolean = view.javaClass.name == "android.support.v7.widget.Toolbar" || view.javaClass.name == "androidx.appcompat.widget.Toolbar" || view.javaClass.name == "android.widget.Toolbar"

    private fun isValidParentId(): Boolean {
        // A negative parent id means no parent view was requested, so show() falls back to root
        // placement.
        if (bannerParams.getParentViewId() < 0) {
            return false
        }

        val rootView = currentActivity.findViewById<View>(android.R.id.content)!!
        val viewById = rootView.findViewById<View>(bannerParams.getParentViewId())

        return viewById?.javaClass != null && viewById is ViewGroup
    }

    private fun openBannerUrlInApp() {
        // The campaign goes to the web view controller with a true flag, and the banner closes
        // right away.
        emmaController.getCampaignController().getWebViewController().showStandardWebView(bannerCampaign, true)
        closeBanner()
    }

    private fun openBannerUrlInChrome() {
        // Unlike the in-app path, this leaves the banner on screen after opening the URL
        // externally.
        emmaController.getCampaignController().getWebViewController().showUrlOnChrome(context, bannerCampaign.getCampaignUrl())
    }

    private fun prepareBannerView() {
        this.id = R.id.emma_banner_id

        bannerWidth = 320f
        bannerHeight = 55f

        if (EMMAUtils.isTabletDevice(currentActivity)) {
            bannerWidth = 768f
            bannerHeight = 90f
        }

        // Base sizes give only the aspect ratio, and the banner then spans the full screen width.
        // Example: the phone ratio 55/320 on a 1080 px screen gives 185.625, truncated to 185 px;
        // the tablet ratio 90/768 gives 126 px.
        val ratioBanner = bannerHeight / bannerWidth
        bannerWidth = EMMAUtils.getScreenWidth(currentActivity).toFloat()
        bannerHeight = bannerWidth * ratioBanner

        val params = FrameLayout.LayoutParams(bannerWidth.toInt(), bannerHeight.toInt())
        imageBanner = ImageView(currentActivity)
        imageBanner?.let {
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.minimumWidth = bannerWidth.toInt()
            it.minimumHeight = bannerHeight.toInt()
            it.setBackgroundColor(Color.TRANSPARENT)
            // Kept GONE until showBanner runs, so no impression is reported before the image is
            // revealed.
            it.visibility = View.GONE

            // Each tap reports a click. It then opens in-app when the campaign asks for a web
            // view, externally for a web address, and in-app for anything else.
            it.setOnClickListener {
                emmaController.getCampaignController().sendClick(communicationId, bannerCampaign)

                val hasToShowOnWebview = bannerCampaign.showOnWebview()
                when {
                    hasToShowOnWebview -> openBannerUrlInApp()
                    EMMAUrlUtils.isWebAddress(bannerCampaign.getCampaignUrl()) -> openBannerUrlInChrome()
                    else -> openBannerUrlInApp()
                }
            }

            // Adding the image here gives it the FrameLayout.LayoutParams that the placement
            // methods later cast and adjust for gravity.
            addView(imageBanner, params)

            EMMAImageController.loadImage(currentActivity.applicationContext, bannerCampaign.getImageURL(), it)

            handlerBanner = Handler()
            // The post runs after the current call finishes, so show() has already inserted the
            // banner before showBanner makes it visible.
            handlerBanner?.post(showBanner)
        }
    }

    private fun removeCurrentView() {
        parentView?.removeView(this)
    }

    private fun removeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    private fun showIntoParentId() {
        val parentId = currentActivity.findViewById<View>(android.R.id.content)!!.findViewById<View>(bannerParams.getParentViewId())

        // The view is looked up again here; a null or non-ViewGroup result logs an error and
        // leaves the banner unattached.
        if (parentId == null || parentId !is ViewGroup) {
            EMMALog.e("Error showing banner: parent id invalid or not is instance of ViewGroup")
            return
        }

        // Both offsets become padding inside the parent, and image gravity pins the image to the
        // top or bottom.
        setPadding(0, bannerParams.getOffsetTop(), 0, bannerParams.getOffsetBottom())

        val hasToShowOnTop = bannerCampaign.showOnTop()
        if (hasToShowOnTop) {
            val imageBannerParams = imageBanner!!.layoutParams as FrameLayout.LayoutParams
            imageBannerParams.gravity = Gravity.TOP
        } else {
            val imageBannerParams = imageBanner!!.layoutParams as FrameLayout.LayoutParams
            imageBannerParams.gravity = Gravity.BOTTOM
        }

        // Inserted at the index given by the params rather than at the front.
        parentId.addView(this, bannerParams.getIndexIntoParent())
    }

    private fun showIntoRoot() {
        val rootContent = currentActivity.findViewById<ViewGroup>(android.R.id.content)!!
        // The banner container fills the content area; padding and image gravity decide where the
        // image itself appears.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val components = findBarComponent(rootContent)

        val hasToShowOnTop = bannerCampaign.showOnTop()
        when {
            hasToShowOnTop -> addBannerOnTop(components, rootContent, params)
            else -> addBannerBottom(rootContent, params)
        }
    }

    private fun stripIsAdded(rootView: ViewGroup): Boolean {
        // Searches the whole subtree under rootView, not just its direct children.
        return rootView.findViewById<View>(R.id.emma_strip_id) != null
    }

    fun closeBanner() {
        // Reports the hide before removing the view; if parentView was never set, the removal does
        // nothing.
        emmaController.getCampaignController().invokeHideInAppMessage(bannerCampaign)

        imageBanner?.visibility = View.GONE
        removeCurrentView()
    }

    override fun onDetachedFromWindow() {
        if (handlerBanner != null) {
            // Cancels pending posts so a show or hide cannot run against a detached view.
            handlerBanner?.removeCallbacks(hideBanner)
            handlerBanner?.removeCallbacks(showBanner)
        }
        super.onDetachedFromWindow()
    }

    fun show() {
        // A finished or destroyed activity gets no banner, only a debug log.
        if (EMMAUtils.isValidActivityAtRuntime(currentActivity)) {
            prepareBannerView()

            when {
                // A usable parent view id takes priority over automatic root placement.
                isValidParentId() -> showIntoParentId()
                else -> showIntoRoot()
            }

            EMMALog.d("Showing banner with url:${bannerCampaign.getCampaignUrl()} and id ${bannerCampaign.getCampaignID()}")
        } else {
            EMMALog.d("The banner will not be shown in a null context or in activity finished or destroyed")
        }
    }
}
