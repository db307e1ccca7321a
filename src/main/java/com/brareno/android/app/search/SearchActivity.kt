package com.brareno.android.app.search

import android.os.Bundle
import com.brareno.android.app.databinding.ActivitySearchBinding
import com.brareno.android.core.base.BaseAppCompatActivity

/**
 * Team search screen, opened from My Teams and from the add-team screens. Its layout holds only
 * SearchFragment, which sets its own toolbar as the action bar (with the Up arrow) and does the
 * searching.
 */
class SearchActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySearchBinding.inflate(layoutInflater).root)
    }
}
