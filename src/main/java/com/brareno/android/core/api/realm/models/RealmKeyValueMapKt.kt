package com.brareno.android.core.api.realm.models
