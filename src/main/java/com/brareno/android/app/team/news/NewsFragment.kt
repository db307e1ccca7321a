/*
 * Shows a team's news list. After the view exists, it gets a NewsViewModel from Koin keyed by
 * teamId, attaches a NewsAdapter backed by that view model, and observes its LiveData. The
 * subtitle goes to the host BaseTeamActivity, launch intents are started, and each
 * ViewModelResource state becomes a progress, empty, error or list display. viewModel must be
 * assigned before setupRecycler and bindViewModel, because both read it.
 */
package com.brareno.android.app.team.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareno.android.app.R
import com.brareno.android.app.team.base.BaseTeamActivity
import com.brareno.android.app.team.base.BaseTeamMVVMFragment
import com.brareno.android.core.base.ViewModelResource
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class NewsFragment : BaseTeamMVVMFragment<NewsViewModel>()
{
    companion object
    {
        private const val NEWS_LIST_SCREEN_NAME = "News List Page"
    }

    override var screenName: String = NEWS_LIST_SCREEN_NAME
    private var adapter: NewsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // The base class's returned view is discarded; this fragment's own layout is what gets
        // shown.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // With no team id, the view model, recycler and observers are never set up.
        if (teamId.isEmpty()) return

        // teamId is passed to Koin as the view model's construction parameter.
        viewModel = getViewModel<NewsViewModel>(parameters = { parametersOf(teamId) })

        setupRecycler()
        bindViewModel()
    }

    private fun setupRecycler()
    {
        // view is non-null here because this runs from onViewCreated.
        val mRecyclerView = view!!.findViewById<RecyclerView>(R.id.rvNewsList).apply {
            layoutManager = LinearLayoutManager(this@NewsFragment.context)
        }

        adapter = NewsAdapter(viewModel)
        mRecyclerView.adapter = adapter
    }

    override fun bindViewModel()
    {
        super.bindViewModel()

        viewModel.pageSubtitle.observe(viewLifecycleOwner, Observer {
            (activity as? BaseTeamActivity)?.setPageSubtitle(it)
        })

        viewModel.launchIntentLiveEvent.observe(this, Observer { intent ->
            startActivity(intent)
        })

        viewModel.newsData.observe(viewLifecycleOwner, Observer {
            // Any other resource type falls through to the empty branch and changes nothing.
            when (it)
            {
                is ViewModelResource.Loading ->
                    showProgressIndicator(it.message)
                is ViewModelResource.ZeroState ->
                    showZeroState()
                is ViewModelResource.Failure ->
                {
                    hideProgressIndicator()
                    showError(it.message)
                }
                is ViewModelResource.Success ->
                {
                    hideProgressIndicator()
                    setNewsList(it.data)
                }
                else -> {}
            }
        })
    }

    private fun showZeroState()
    {
        hideProgressIndicator()
        // Only the empty-list message is shown; the adapter's current items are left as they are.
        requireView().findViewById<TextView>(R.id.tvNoNews).visibility = View.VISIBLE
    }

    private fun setNewsList(news: List<NewsViewData>)
    {
        // The empty-list message is hidden before the new items are handed to the adapter.
        requireView().findViewById<TextView>(R.id.tvNoNews).visibility = View.GONE
        adapter?.setItems(news, true)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
