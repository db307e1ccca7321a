/*
 * Stateless marker type; without data-class equality, two separate instances never compare equal.
 */
package com.brareno.android.utils.busevents

class RsvpRatingsEvent
