/*
 * Holds one news row's display fields, already formatted as strings.
 */
package com.brareno.android.app.team.news

data class NewsViewData(val title: String
                        , val dateString: String
                        , val photoUrl: String
                        , val id: Int)
