/*
 * Stores image URLs at several sizes for one Realm record and picks a display URL from them.
 * Getters and setters forward to realmGet$/realmSet$ accessors, which read and write the backing
 * fields here. equals, hashCode and thumbnailUrl also go through those accessors, so the values
 * supplied by a proxy subclass are the ones compared, hashed and chosen. equals and hashCode cover
 * all eight size fields, so two unmanaged instances with the same URLs are equal even though
 * Thumbnails has no primary key.
 */
package com.brareno.android.core.api.realm.models.v1

import io.realm.RealmObject
import io.realm.com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class Thumbnails : RealmObject(),
    com_brareno_android_core_api_realm_models_v1_ThumbnailsRealmProxyInterface {
    @JvmField var thumb: String? = null
    private var tiny: String? = null
    @JvmField var small: String? = null
    @JvmField var large: String? = null
    @JvmField var extra_large: String? = null
    private var large_square: String? = null
    @JvmField var medium: String? = null
    private var medium_square: String? = null

    init {
        // Managed proxies need their Realm context before any field access.
        if (this is RealmObjectProxy) {
            `realm$injectObjectContext`()
        }
    }

    fun getExtra_large(): String? {
        return `realmGet$extra_large`()
    }

    fun setExtra_large(extra_large: String?) {
        `realmSet$extra_large`(extra_large)
    }

    fun getLarge(): String? {
        return `realmGet$large`()
    }

    fun setLarge(large: String?) {
        `realmSet$large`(large)
    }

    fun getLarge_square(): String? {
        return `realmGet$large_square`()
    }

    fun setLarge_square(large_square: String?) {
        `realmSet$large_square`(large_square)
    }

    fun getMedium(): String? {
        return `realmGet$medium`()
    }

    fun setMedium(medium: String?) {
        `realmSet$medium`(medium)
    }

    fun getMedium_square(): String? {
        return `realmGet$medium_square`()
    }

    fun setMedium_square(medium_square: String?) {
        `realmSet$medium_square`(medium_square)
    }

    fun getSmall(): String? {
        return `realmGet$small`()
    }

    fun setSmall(small: String?) {
        `realmSet$small`(small)
    }

    fun getTiny(): String? {
        return `realmGet$tiny`()
    }

    fun setTiny(tiny: String?) {
        `realmSet$tiny`(tiny)
    }

    fun getThumb(): String? {
        return `realmGet$thumb`()
    }

    fun setThumb(thumb: String?) {
        `realmSet$thumb`(thumb)
    }

    /**
     * Tries large_square, then medium_square, large, medium and small, and takes the first that is
     * neither null nor blank. orEmpty binds only to the last term, but that still makes the whole
     * chain non-null, and it yields an empty string when all five are unusable. For example,
     * large_square = "  " and medium_square = null with large set returns large. thumb, tiny and
     * extra_large are never consulted.
     */
    val thumbnailUrl: String get() =
        `realmGet$large_square`().takeUnless { it.isNullOrBlank() }
                ?: `realmGet$medium_square`().takeUnless { it.isNullOrBlank() }
                ?: `realmGet$large`().takeUnless { it.isNullOrBlank() }
                ?: `realmGet$medium`().takeUnless { it.isNullOrBlank() }
                ?: `realmGet$small`().takeUnless { it.isNullOrBlank() }.orEmpty()

    /**
     * Identity short-circuits first. Otherwise any non-Thumbnails returns false, and the eight
     * size fields are compared with ==, which treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Thumbnails) return false

        if (`realmGet$extra_large`() != other.`realmGet$extra_large`()) return false
        if (`realmGet$large`() != other.`realmGet$large`()) return false
        if (`realmGet$large_square`() != other.`realmGet$large_square`()) return false
        if (`realmGet$medium`() != other.`realmGet$medium`()) return false
        if (`realmGet$medium_square`() != other.`realmGet$medium_square`()) return false
        if (`realmGet$small`() != other.`realmGet$small`()) return false
        if (`realmGet$tiny`() != other.`realmGet$tiny`()) return false
        if (`realmGet$thumb`() != other.`realmGet$thumb`()) return false

        return true
    }

    /**
     * Folds the same eight fields in the same order as equals, using the usual multiply-by-31 step
     * with a null field adding 0, so objects that are equal under equals hash alike. An instance
     * with every field null hashes to 0. Changing the field list of one method without the other
     * breaks that contract for hashed collections.
     */
    override fun hashCode(): Int {
        var result = `realmGet$extra_large`()?.hashCode() ?: 0
        result = 31 * result + (`realmGet$large`()?.hashCode() ?: 0)
        result = 31 * result + (`realmGet$large_square`()?.hashCode() ?: 0)
        result = 31 * result + (`realmGet$medium`()?.hashCode() ?: 0)
        result = 31 * result + (`realmGet$medium_square`()?.hashCode() ?: 0)
        result = 31 * result + (`realmGet$small`()?.hashCode() ?: 0)
        result = 31 * result + (`realmGet$tiny`()?.hashCode() ?: 0)
        result = 31 * result + (`realmGet$thumb`()?.hashCode() ?: 0)
        return result
    }

    override fun `realmGet$extra_large`(): String? {
        return extra_large
    }

    override fun `realmGet$large`(): String? {
        return large
    }

    override fun `realmGet$large_square`(): String? {
        return large_square
    }

    override fun `realmGet$medium`(): String? {
        return medium
    }

    override fun `realmGet$medium_square`(): String? {
        return medium_square
    }

    override fun `realmGet$small`(): String? {
        return small
    }

    override fun `realmGet$thumb`(): String? {
        return thumb
    }

    override fun `realmGet$tiny`(): String? {
        return tiny
    }

    override fun `realmSet$extra_large`(extra_large: String?) {
        this.extra_large = extra_large
    }

    override fun `realmSet$large`(large: String?) {
        this.large = large
    }

    override fun `realmSet$large_square`(large_square: String?) {
        this.large_square = large_square
    }

    override fun `realmSet$medium`(medium: String?) {
        this.medium = medium
    }

    override fun `realmSet$medium_square`(medium_square: String?) {
        this.medium_square = medium_square
    }

    override fun `realmSet$small`(small: String?) {
        this.small = small
    }

    override fun `realmSet$thumb`(thumb: String?) {
        this.thumb = thumb
    }

    override fun `realmSet$tiny`(tiny: String?) {
        this.tiny = tiny
    }
}
