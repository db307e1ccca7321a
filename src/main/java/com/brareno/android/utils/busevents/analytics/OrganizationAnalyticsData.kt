/*
 * Organization details for analytics; every field defaults to null, so callers pass only the
 * values they have.
 */
package com.brareno.android.utils.busevents.analytics

class OrganizationAnalyticsData(val bossOrganizationId: Int? = null,
                                val bossOrganizationName: String? = null,
                                val bossOrganizationSports: List<String>? = null,
                                val bossOrganizationAddressState: String? = null)
