/*
 * Runs the search screen. Trimmed text from the search field goes to SearchViewModel, which sends
 * back results, clear-button visibility and numbered action events through LiveData that is
 * observed with the view lifecycle. Results are submitted to SearchDifferAdapter in the
 * RecyclerView, and a scroll listener subclass asks the view model for more results when its base
 * class calls onLoadMore. In onViewCreated the order matters: viewModel must be assigned before
 * setupRecycler touches the lazy adapter, and setupRecycler must set the lateinit listener before
 * bindViewModel's observers can use it. While a search runs, the up arrow is hidden and a progress
 * bar is shown.
 */
package com.brareno.android.app.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.core.base.BaseMVVMFragment
import com.brareno.android.utils.extensions.setVisible
import com.brareno.android.utils.recyclerviews.EndlessRecyclerOnScrollListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchFragment : BaseMVVMFragment<SearchViewModel>() {

    override var screenName: String = GA_SCREEN_NAME

    /**
     * This is built on first access, so it captures whatever viewModel holds at that moment, which
     * is why onViewCreated assigns viewModel before calling setupRecycler.
     */
    private val searchAdapter by lazy {
        SearchDifferAdapter(viewModel)
    }

    /**
     * Created in setupRecycler for each new view, so the layout manager is read from the current
     * list. A null or non-linear manager makes the cast in the inner class throw.
     */
    private lateinit var endlessRecyclerOnScrollListener: SearchEndlessRecyclerOnScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel<SearchViewModel>()
        setupRecycler()
        setupEditText()

        baseCompatActivity?.apply {
            setSupportActionBar(findViewById<Toolbar>(R.id.tbSearch))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            title = ""
        }

        view.findViewById<ImageView>(R.id.ivClear)?.setOnClickListener {
            viewModel.clearPressed()
        }

        bindViewModel()

        lifecycleScope.launch {
            // Focus the search field after a short delay
            delay(500)
            // The view is looked up again after the 500 ms wait, so if the view was destroyed in
            // the meantime, the lookup passes null.
            baseCompatActivity?.setFocusOnView(this@SearchFragment.view?.findViewById<EditText>(R.id.etSearch))
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.clearSearchVisibleLiveData.observe(viewLifecycleOwner) { isShowing ->
            view?.findViewById<ImageView>(R.id.ivClear)?.setVisible(isShowing)
        }

        // Code 1 empties the field, code 2 resets both the adapter and the scroll listener, and
        // code 3 calls only resetLoading on the listener. Codes 2 and 3 need setupRecycler to have
        // run first, or the lateinit access throws.
        viewModel.actionLiveEvent.observe(viewLifecycleOwner) { action ->
            when(action) {
                1 -> {
                    // Setting the text fires afterTextChanged, so clearing the field also calls
                    // handleSearchTextChanged with an empty string.
                    view?.findViewById<EditText>(R.id.etSearch)?.setText("")
                }
                2 -> {
                    searchAdapter.reset()
                    endlessRecyclerOnScrollListener.reset()
                }
                3 -> {
                    endlessRecyclerOnScrollListener.resetLoading()
                }
            }
        }

        viewModel.searchResultsLiveData.observe(viewLifecycleOwner) { searchItems ->
            searchAdapter.submitList(searchItems)
        }
    }

    private fun setupEditText() {
        view?.findViewById<EditText>(R.id.etSearch)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit, including programmatic ones. For example, "  ab "
                // reaches the view model as "ab".
                s?.toString()?.trim()?.let { viewModel.handleSearchTextChanged(it) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Noop
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Noop
            }
        })

        view?.findViewById<EditText>(R.id.etSearch)?.setOnEditorActionListener { textView, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // Both actions consume the event by returning true, even when no search is sent.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    // An empty field yields null. Text of only spaces gets past takeIf, but
                    // isNullOrBlank then stops it, so only text with visible content is sent, and
                    // it is trimmed first.
                    val typedText = textView?.editableText?.takeIf { it.isNotEmpty() }?.toString()
                    if (!typedText.isNullOrBlank()) {
                        viewModel.userPressedEnter(typedText.trim())
                    }
                    true
                }
                else -> false
            }
        }
    }

    override fun showProgressIndicator(message: String?, messageRes: Int?) {
        // The up arrow is hidden while the bar is visible, and hideProgressIndicator restores it.
        baseCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        view?.findViewById<ProgressBar>(R.id.pbSearching)?.setVisible(true)
    }

    override fun hideProgressIndicator() {
        baseCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        view?.findViewById<ProgressBar>(R.id.pbSearching)?.setVisible(false)
    }


    private fun setupRecycler() {
        view?.findViewById<RecyclerView>(R.id.rvSearchResult)?.adapter = searchAdapter
        // Each call adds a new divider to the list in the current view.
        view?.findViewById<RecyclerView>(R.id.rvSearchResult)?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // The scroll listener is created here for each view, once the view exists.
        // view!! holds because this runs from onViewCreated.
        endlessRecyclerOnScrollListener = SearchEndlessRecyclerOnScrollListener(view?.findViewById<RecyclerView>(R.id.rvSearchResult)?.layoutManager)
        view!!.findViewById<RecyclerView>(R.id.rvSearchResult).addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    companion object {
        private const val GA_SCREEN_NAME = "Global Search Page"
    }

    /**
     * The currentPage value from the base class is ignored, because loadMoreResults receives no
     * page number.
     */
    private inner class SearchEndlessRecyclerOnScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessRecyclerOnScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore(currentPage: Int) {
            viewModel.loadMoreResults()
        }
    }
}
