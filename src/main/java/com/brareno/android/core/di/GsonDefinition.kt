/*
 * Builds the Gson instance handed out through the dependency container. A single GsonBuilder chain
 * registers custom serializers and deserializers for three date types, two model classes and three
 * generic Realm container types. It then hides fields declared by RealmObject and turns on lenient
 * JSON handling. invoke has the two-argument shape of a Koin definition, taking a Scope and
 * DefinitionParameters, but reads neither. Every call therefore returns a newly built Gson with
 * the same setup.
 */
package com.brareno.android.core.di

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.brareno.android.core.api.deserializers.DateDeserializer
import com.brareno.android.core.api.deserializers.DateTimeDeserializer
import com.brareno.android.core.api.deserializers.EventAttendeeDeserializer
import com.brareno.android.core.api.deserializers.FeedPostFieldDeserializer
import com.brareno.android.core.api.deserializers.LocalDateDeserializer
import com.brareno.android.core.api.deserializers.RealmHashMapDeserializer
import com.brareno.android.core.api.deserializers.RealmKeyValueMapDeserializer
import com.brareno.android.core.api.deserializers.StatsGamePlayerDeserializer
import com.brareno.android.core.api.realm.models.RealmHashMap
import com.brareno.android.core.api.realm.models.v1.StatsGamePlayer
import com.brareno.android.core.api.realm.models.v2.FeedPostField
import com.brareno.android.core.api.realm.models.v3.EventAttendee
import com.brareno.android.core.api.serializers.DateSerializer
import com.brareno.android.core.api.serializers.DateTimeSerializer
import com.brareno.android.core.api.serializers.LocalDateSerializer

import io.realm.RealmDictionary
import io.realm.RealmList
import io.realm.RealmObject

import java.util.Date

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Stateless singleton, so the same definition object can be handed to the container without
 * capturing anything.
 */
internal object GsonDefinition : Function2<Scope, DefinitionParameters, Gson> {

    /**
     * Each date type gets a deserializer and a serializer registered separately, so one side
     * covers reading and the other covers writing. Class registrations match only that exact
     * class, not subclasses. The TypeToken registrations match only the exact parameterized type,
     * so RealmList<EventAttendee> uses EventAttendeeDeserializer but a RealmList of any other
     * element type does not.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): Gson = GsonBuilder()
        .registerTypeAdapter(ZonedDateTime::class.java, DateTimeDeserializer())
        .registerTypeAdapter(ZonedDateTime::class.java, DateTimeSerializer())
        .registerTypeAdapter(LocalDate::class.java, LocalDateDeserializer())
        .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .registerTypeAdapter(Date::class.java, DateSerializer())
        .registerTypeAdapter(StatsGamePlayer::class.java, StatsGamePlayerDeserializer())
        .registerTypeAdapter(FeedPostField::class.java, FeedPostFieldDeserializer())
        .registerTypeAdapter(
            object : TypeToken<RealmDictionary<String>>() {}.type,
            RealmKeyValueMapDeserializer()
        )
        .registerTypeAdapter(
            object : TypeToken<RealmList<EventAttendee>>() {}.type,
            EventAttendeeDeserializer()
        )
        .registerTypeAdapter(
            object : TypeToken<RealmHashMap>() {}.type,
            RealmHashMapDeserializer()
        )
        // Skips the fields that RealmObject itself declares.
        .setExclusionStrategies(object : ExclusionStrategy {
            // Compares the declaring class by identity, so only fields declared on RealmObject
            // itself are dropped, and fields that subclasses declare are still serialized.
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return f.declaringClass == RealmObject::class.java
            }

            // Never excludes a whole class; filtering happens field by field only.
            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        })
        .setLenient()
        .create()

}
