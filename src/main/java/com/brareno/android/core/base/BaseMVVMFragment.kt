/*
 * Base fragment that wires a BaseViewModel's LiveData streams to screen effects: the progress
 * overlay, feedback messages, activity results, intent launches, navigation, titles, floating
 * action button options and keyboard hiding. A subclass assigns viewModel and then calls
 * bindViewModel itself, since this class never calls it; the observers use viewLifecycleOwner, so
 * the call must come after the view is created. onViewCreated finds the progress overlay views,
 * and the show and hide methods act only on what it found. Most message, keyboard and launch
 * helpers forward to the host activity when it is a BaseAppCompatActivity and otherwise do
 * nothing.
 */
package com.brareno.android.core.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.brareno.android.core.R
import com.brareno.android.core.di.CoreApplicationProvider
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.core.utils.analytics.AnalyticsUtils
import com.brareno.android.utils.drawable.ColorUtils
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.logging.SNLog
import com.brareno.android.views.floatingactionbutton.SNFloatingActionButton
import com.squareup.leakcanary.LeakCanary
import org.koin.android.ext.android.inject

open class BaseMVVMFragment<T: BaseViewModel> : Fragment(), ProgressIndicator {

    /**
     * Reading this before a subclass assigns it throws, so outside code can check
     * isViewModelInitialized first.
     */
    open lateinit var viewModel: T
        protected set

    /**
     * Both progress views stay null until onViewCreated and remain null if the ids are not found,
     * so every use goes through a safe call.
     */
    private var progressText: TextView? = null
    private var progressView: FrameLayout? = null

    private val defaultContext = CoreApplicationProvider.getApplication()

    /**
     * While this keeps the IGNORED_SCREEN_NAME value, shouldSendAnalytics returns false and
     * onResume sends no screen view.
     */
    protected open var screenName = IGNORED_SCREEN_NAME

    var onReady: (BaseViewModel) -> Unit = {}
    /**
     * Assigning a button hides it at once, and assigning null only clears the field. bindViewModel
     * reads this field only once for fabDataAdapterLiveEvent, so set it before binding.
     */
    var floatingActionButton: SNFloatingActionButton? = null
        set(value) {
            field = value
            value?.visibility = android.view.View.GONE
        }

    protected open val toolbarNavManager: ToolbarNavManager = ToolbarNavManager()

    protected val analyticsUtils = AnalyticsUtils()

    protected val applicationContext: Context by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the toolbar manager is initialized, the overlay is looked up in this fragment's own
        // layout. Otherwise it is looked up in the host activity's layout, which is null when the
        // fragment is not attached.
        if (useCreatedViewToFindProgressView()) {
            progressView = view.findViewById(R.id.flProgressView)
            progressText = view.findViewById(R.id.tvLoadingText)
        } else {
            progressView = activity?.findViewById(R.id.flProgressView)
            progressText = activity?.findViewById(R.id.tvLoadingText)
        }
    }

    override fun onResume() {
        super.onResume()

        fragmentBecameVisible()
    }

    /**
     * Overrides must call super so that the fragment is still handed to LeakCanary's watcher.
     */
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // After destruction the fragment is registered with the installed ref watcher, which
        // reports it if it is still reachable later.
        LeakCanary.installedRefWatcher().watch(this)
    }

    protected fun getBaseActivity(): BaseActivity? {
        return activity as? BaseActivity
    }

    protected val baseCompatActivity: BaseAppCompatActivity?
        get() = activity as? BaseAppCompatActivity

    /**
     * Tints the icon of every item already in the menu with color_content_light and skips items
     * with no icon. If the fragment has no context, nothing is tinted.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.let { ctx ->
            0.until(menu.size()).forEach {
                menu.getItem(it)?.icon?.let { drawable ->
                    ColorUtils.setDrawableTintColor(ctx, drawable, R.color.color_content_light)
                }
            }
        }
    }

    /**
     * A literal message takes priority over messageRes. If both are null, the previous text stays
     * and the overlay is still shown.
     */
    override fun showProgressIndicator(message: String?, @StringRes messageRes: Int?) {
        message?.let {
            progressText?.text = it
        } ?: run {
            messageRes?.let {
                progressText?.setText(it)
            }
        }
        progressView?.let {
            it.setVisible(true)
        }
    }

    override fun hideProgressIndicator() {
        progressView?.setVisible(false)
    }

    open fun fragmentBecameVisible() {
        SNLog.v(TAG, "fragmentBecameVisible fragment = ${javaClass.simpleName}, screenName = $screenName")
        if (shouldSendAnalytics()) {
            sendScreenViewAnalytics();
        }
    }

    /**
     * This is a string comparison, so any screenName other than exactly "ignore" enables
     * analytics.
     */
    open fun shouldSendAnalytics(): Boolean {
        return IGNORED_SCREEN_NAME != screenName
    }

    open fun sendScreenViewAnalytics() {
        analyticsUtils.sendScreenView(activity, screenName)
    }

    open fun useCreatedViewToFindProgressView(): Boolean {
        return toolbarNavManager.initialized
    }

    protected open fun bindViewModel() {
        viewModel.userFeedback.observe(viewLifecycleOwner) {
            userFeedback -> handleUserFeedback(userFeedback)
        }
        // The pair holds a flag and optional text. For example, (true, " ") counts as blank, so
        // the no-argument form is shown, and (false, anything) hides the overlay.
        viewModel.progressIndicatorLiveData.observe(viewLifecycleOwner) {
            pair ->
            if (pair.first) {
                if (pair.second.isNullOrBlank()){
                    showProgressIndicator()
                } else {
                    showProgressIndicator(pair.second)
                }
            } else {
                hideProgressIndicator()
            }
        }
        viewModel.returnResult.observe(viewLifecycleOwner)
        {
            pair ->
            setResult(pair.first, pair.second)
        }
        viewModel.launchIntentLiveEvent.observe(viewLifecycleOwner)
        {
            intent ->
            if (intent.hasExtra(INTENT_ACTIVITY_REQUEST_CODE)) {
                activity?.startActivityForResult(intent, intent.getIntExtra(INTENT_ACTIVITY_REQUEST_CODE, -1))
            } else if (intent.hasExtra(INTENT_FRAGMENT_REQUEST_CODE)) {
                // A nested fragment starts the request through its parent, so the parent fragment
                // receives the result.
                if (parentFragment == null) {
                    startActivityForResult(intent, intent.getIntExtra(
                        INTENT_FRAGMENT_REQUEST_CODE, -1))
                } else {
                    parentFragment?.startActivityForResult(intent, intent.getIntExtra(
                        INTENT_FRAGMENT_REQUEST_CODE, -1))
                }
            } else {
                startActivity(intent)
            }
        }
        viewModel.launchIntentsLiveEvent.observe(viewLifecycleOwner)
        {
            intents ->
            activity?.startActivities(intents)
        }
        viewModel.launchUriIntentLiveEvent.observe(viewLifecycleOwner)
        {
            uri ->
            ExternalUrlUtilsHelper.launchChromeCustomTab(requireContext(), uri)
        }
        // Only a button that is already set gets this observer. By contrast, the fabLiveData
        // observer below reads the property each time a value arrives.
        floatingActionButton?.let { fab ->
            viewModel.fabDataAdapterLiveEvent.observe(viewLifecycleOwner) { optionsAdapter ->
                fab.setFabOptions(optionsAdapter)
            }
        }

        viewModel.fabLiveData.observe(viewLifecycleOwner) { options ->
            floatingActionButton?.setFabOptions(options)
        }
        viewModel.finishLiveEvent.observe(viewLifecycleOwner)
        {
            activity?.finish()
        }
        viewModel.launchDirectionsLiveEvent.observe(viewLifecycleOwner)
        {
            directions ->
            findNavController().navigate(directions)
        }
        viewModel.navigateUpLiveEvent.observe(viewLifecycleOwner)
        {
            findNavController().popBackStack()
        }
        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            title ->
            if (toolbarNavManager.initialized) {
                toolbarNavManager.setPageTitle(title)
            } else {
                getBaseActivity()?.title = title
            }
        }
        viewModel.hideKeyboardLiveEvent.observe(viewLifecycleOwner)
        {
            baseCompatActivity?.hideKeyboard()
        }
    }

    /**
     * Loading shows the overlay with its message, and every other state hides it. ZeroState calls
     * handleZeroState(true), and every state that is neither loading nor zero calls
     * handleZeroState(false). For example, Loading then Success shows the overlay, then runs
     * handleData, hides the overlay and calls handleZeroState(false).
     */
    protected fun <V> LiveData<ViewModelResource<V>>.observerViewModelResource(
            handleData: (V) -> Unit,
            handleZeroState: (Boolean) -> Unit
    ) {
        observe(viewLifecycleOwner) {
            val isLoading = it is ViewModelResource.Loading
            when (it) {
                is ViewModelResource.Loading -> {
                    showProgressIndicator(it.message)
                }
                is ViewModelResource.Success -> {
                    handleData(it.data)
                }
                is ViewModelResource.ZeroState -> {
                    handleZeroState(true)
                }
                is ViewModelResource.Failure -> {
                    showError(it.message)
                }
                else -> {}
            }
            if (!isLoading) {
                hideProgressIndicator()
            }
            if (it !is ViewModelResource.ZeroState && !isLoading) handleZeroState(false)
        }
    }

    /**
     * Works the same way as observerViewModelResource, except that loading shows the overlay with
     * no message and the zero-state callback also gets a string resource. A ZeroState with a null
     * messageResId throws, and states that are not zero pass 0.
     */
    protected fun <V> LiveData<ViewModelResource<V>>.observerViewModelResourceZSMsg(
            handleData: (V) -> Unit,
            handleZeroState: (Boolean, Int) -> Unit
    ) {
        observe(viewLifecycleOwner) {
            val isLoading = it is ViewModelResource.Loading
            when (it) {
                is ViewModelResource.Loading -> {
                    showProgressIndicator()
                }
                is ViewModelResource.Success -> {
                    handleData(it.data)
                }
                is ViewModelResource.ZeroState -> {
                    handleZeroState(true, it.messageResId!!)
                }
                is ViewModelResource.Failure -> {
                    showError(it.message)
                }
                else -> {}
            }
            if (!isLoading) {
                hideProgressIndicator()
            }
            if (it !is ViewModelResource.ZeroState && !isLoading) handleZeroState(false, 0)
        }
    }

    /**
     * Errors and confirmations both forward msecs, so either kind of feedback can close the
     * activity after a delay.
     */
    protected open fun handleUserFeedback(userFeedback: UserFeedback) {
        if (userFeedback.error) {
            showError(userFeedback.message, userFeedback.msecs)
        } else {
            showConfirm(userFeedback.message, userFeedback.msecs)
        }
    }

    protected fun showError(string: String) {
        (activity as? BaseAppCompatActivity)?.showError(string)
    }

    /**
     * When msecs is positive, finishing is scheduled after the message appears. Zero or negative
     * values only show the message.
     */
    protected open fun showError(error: String, msecs: Int) {
        showError(error)
        if (msecs > 0) {
            finishAfterDelay(msecs)
        }
    }

    protected fun showConfirm(string: String) {
        (activity as? BaseAppCompatActivity)?.showConfirm(string)
    }

    protected fun showConfirm(message: String, msecs: Int) {
        showConfirm(message)
        if (msecs > 0) {
            finishAfterDelay(msecs)
        }
    }

    protected fun showThrottleError(timeout: Long) {
        (activity as? BaseAppCompatActivity)?.showThrottleError(timeout)
    }

    protected fun setResult(resultCode: Int, returnIntent: Intent?) {
        activity?.setResult(resultCode, returnIntent)
    }

    protected fun launchActivity(intent: Intent?) {
        (activity as? BaseAppCompatActivity)?.launchActivity(intent)
    }

    protected fun launchActivities(intents: Array<Intent>?) {
        (activity as? BaseAppCompatActivity)?.launchActivities(intents)
    }

    protected open fun setPageSubtitle(title: String?) {
        (activity as? BaseAppCompatActivity)?.setPageSubtitle(title)
    }

    protected open fun setPageSubtitle(title: Int) {
        (activity as? BaseAppCompatActivity)?.setPageSubtitle(title)
    }

    protected open fun finishAfterDelay(ms: Int) {
        // The runnable is posted on the main looper and is not cancelled if the fragment goes
        // away. finish then does nothing when no activity is attached by that time.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, ms.toLong())
    }

    protected open fun finish() {
        activity?.finish()
    }

    protected fun hideKeyboard() {
        (activity as? BaseAppCompatActivity)?.hideKeyboard()
    }

    protected fun hideKeyboard(v: View?) {
        (activity as? BaseAppCompatActivity)?.hideKeyboard(v)
    }

    protected fun showKeyboard() {
        (activity as? BaseAppCompatActivity)?.showKeyboard()
    }

    /**
     * This is the only check before touching the lateinit viewModel from outside.
     */
    fun isViewModelInitialized() = ::viewModel.isInitialized

    companion object {
        /**
         * The tag is always the base class name, so fragmentBecameVisible adds the concrete class
         * name to its log line separately.
         */
        protected val TAG = BaseMVVMFragment::class.java.simpleName
        /**
         * These are extra keys on an intent emitted by launchIntentLiveEvent. Their int values
         * become the request code, and their presence selects whether the activity or the fragment
         * starts the request.
         */
        const val INTENT_ACTIVITY_REQUEST_CODE = "intent_activity_request_code"
        const val INTENT_FRAGMENT_REQUEST_CODE = "intent_fragment_request_code"
        /**
         * This is the sentinel screenName that turns off screen view analytics.
         */
        const val IGNORED_SCREEN_NAME = "ignore"
    }
}
