/*
 * A repository contract over a News list, plus a lookup of one News by id that may return null.
 */
package com.brareno.android.app.team.news

import com.brareno.android.core.api.realm.models.v1.News
import com.brareno.android.core.base.BaseRepositoryContract

interface NewsRepository : BaseRepositoryContract<List<News>>
{
    fun getNewsById(newsId: Int): News?
}
