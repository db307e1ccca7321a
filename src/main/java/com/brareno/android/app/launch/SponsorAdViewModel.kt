/*
 * View model for sponsor ads that adds nothing beyond AdViewModel.
 */
package com.brareno.android.app.launch

import com.brareno.android.app.ads.AdViewModel

class SponsorAdViewModel(params: AdViewModel.Params) : AdViewModel(params)
