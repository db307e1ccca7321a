package com.brareno.android.core.api.okhttp

/**
 * A tag for unauthenticated requests.
 */
class UnauthenticatedRequest
