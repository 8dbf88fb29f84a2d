/*
 * Retrofit endpoint that fetches the migration JSON as a list of MigrationInfoResponse, delivered
 * once through an RxJava Single.
 */
package com.talvabex.app;

import com.talvabex.core.model.MigrationInfoResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

interface AppMigrationApiInterface {

    @GET("sunhill_app_migration.json")
    Single<List<MigrationInfoResponse>> getMigrationInfo();
}
