/*
 * Shows one channel's image messages in a three-column grid, with a logo, title and message shown
 * instead when there are no images. init builds the adapter and grid, gets the presenter from Koin
 * and passes it the channel id and season name from the intent. onStart asks the presenter to load
 * images. The result comes back through setGalleryImages, which fills the adapter and sets the
 * zero state. setChannelId must run before loadChannelImages, because the presenter keeps the id
 * in a lateinit field.
 */
package com.brareno.android.app.messaging.chat.gallery

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.messaging.chat.TeamChatIntent
import com.brareno.android.app.messaging.chat.base.BaseChatActivity
import com.brareno.android.app.messaging.chat.base.BaseChatAdapterContract
import com.brareno.android.app.messaging.chat.gallery.adapter.ChatGalleryAdapter
import com.brareno.android.core.api.firebasedb.models.Message
import com.brareno.android.views.layoutmanager.GridSpacingItemDecoration
import kotlinx.android.synthetic.main.activity_chat_gallery.*
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class ChatGalleryActivity : BaseChatActivity(), ChatGalleryContract.View, KoinComponent {

    private val GA_SCREEN_NAME = "Chat Gallery Page"

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var galleryAdapter: ChatGalleryAdapter
    lateinit var presenter: ChatGalleryContract.Presenter

    override fun getScreenName() = GA_SCREEN_NAME

    override fun getViewPresenter(): ChatGalleryContract.Presenter = presenter

    override fun getRecycler(): RecyclerView = findViewById(R.id.rvChatImages)

    override fun getAdapter(): ChatGalleryAdapter = galleryAdapter

    override fun getAdapterPresenter(): BaseChatAdapterContract.Presenter = galleryAdapter.adapterPresenter

    override fun getLayoutId() = R.layout.activity_chat_gallery

    override fun isReverseOrder() = true

    override fun init() {
        initViews()
        injectPresenter()
        presenter.setChannelId(TeamChatIntent.getChannelId(intent))
        presenter.setSeasonName(TeamChatIntent.getSeasonName(intent))
    }

    private fun injectPresenter() {
        // Koin passes this activity as the presenter's constructor argument, and that constructor
        // at once shows a progress indicator on it.
        presenter = getKoin().rootScope.get(parameters = { parametersOf(this) })
    }

    private fun initViews() {
        galleryAdapter = ChatGalleryAdapter(this, ArrayList<Message>())
        gridLayoutManager = GridLayoutManager(this, 3)
        rvChatImages.layoutManager = gridLayoutManager
        // The first argument, 3, must match the grid's span count so that the spacing lines up
        // with the columns.
        rvChatImages.addItemDecoration((
                GridSpacingItemDecoration(3,
                        2,
                        false,
                        0)))
        rvChatImages.adapter = galleryAdapter
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the screen loads the images again.
        presenter.loadChannelImages()
    }

    override fun setGalleryImages(list: ArrayList<Message>?) {
        galleryAdapter.setImages(list)
        // A null list counts as 0, so the zero state shows.
        showZeroState(list?.size ?: 0)
    }

    override fun showZeroState(count: Int) {
        // With count 0 the logo, title and message are all VISIBLE, and with count 5 all are GONE;
        // the third line writes the test the other way round with the same outcome.
        ivLogoZeroState.visibility = if (count > 0) View.GONE else View.VISIBLE
        tvTitleZeroState.visibility = if (count > 0) View.GONE else View.VISIBLE
        tvMessageZeroState.visibility = if (count <= 0) View.VISIBLE else View.GONE
    }

}
