/*
 * Turns the location_base_url resource into a Gson-backed Retrofit client, wraps its
 * LocationApiDefinition proxy in a LocationRepository, and keeps that one instance for
 * getLocationRepository to return. Callers only see the interface type, so the concrete class
 * stays inside this object.
 */
package hu.brarodor.android.loginetwebshop.coreutil.repository

import android.content.Context

import hu.brarodor.android.loginetwebshop.coreutil.R
import hu.brarodor.android.loginetwebshop.coreutil.network.LocationApiDefinition
import hu.brarodor.android.loginetwebshop.coreutil.repository.location.LocationRepository
import hu.brarodor.android.loginetwebshop.coreutil.repository.location.LocationRepositoryInterface

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the repositories of the utility services, each on its own Retrofit. init runs once at
 * application start.
 */
object UtilRepositoryFactory {

    /**
     * Being lateinit, it makes getLocationRepository throw UninitializedPropertyAccessException if
     * called before init, and a second init replaces it.
     */
    private lateinit var locationRepository: LocationRepository

    fun init(context: Context) {
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.location_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        locationRepository = LocationRepository(
            retrofit.create(LocationApiDefinition::class.java),
            context.getString(R.string.missing_location)
        )
    }

    fun getLocationRepository(): LocationRepositoryInterface {
        return locationRepository
    }
}
