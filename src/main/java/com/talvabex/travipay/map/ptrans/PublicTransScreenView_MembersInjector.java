/*
 * Fills the six @Inject fields of PublicTransScreenView from Providers. injectMembers sets all of
 * them in one pass, while each static inject method sets a single field. Each field gets whatever
 * its Provider returns at that moment, so whether an instance is new or shared depends on the
 * Provider, not on this class. The presenter and the manager it supplies must be in place before
 * the view's onAttachedToWindow, which uses both.
 */
package com.talvabex.travipay.map.ptrans;

import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.managers.MapPaddingManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicTransScreenView_MembersInjector
    implements MembersInjector<PublicTransScreenView> {
  /**
   * One Provider per injected field, kept for the injector's lifetime and asked again on every
   * injection.
   */
  private final Provider<PublicTransPresenter> mPresenterProvider;
  private final Provider<PublicTransManager> mPublicTransManagerProvider;
  private final Provider<MapPaddingManager> mapPaddingManagerProvider;
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;
  private final Provider<MapController> mapControllerProvider;
  private final Provider<CurrentLocationProvider> locationProvider;

  public PublicTransScreenView_MembersInjector(
      Provider<PublicTransPresenter> mPresenterProvider,
      Provider<PublicTransManager> mPublicTransManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<MapController> mapControllerProvider,
      Provider<CurrentLocationProvider> locationProvider) {
    // Each assert checks a Provider only when JVM assertions are enabled. Otherwise a null
    // Provider fails later with a NullPointerException when injectMembers calls get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPublicTransManagerProvider != null;
    this.mPublicTransManagerProvider = mPublicTransManagerProvider;
    assert mapPaddingManagerProvider != null;
    this.mapPaddingManagerProvider = mapPaddingManagerProvider;
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the Providers in the same order as the
   * fields.
   */
  public static MembersInjector<PublicTransScreenView> create(
      Provider<PublicTransPresenter> mPresenterProvider,
      Provider<PublicTransManager> mPublicTransManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<MapController> mapControllerProvider,
      Provider<CurrentLocationProvider> locationProvider) {
    return new PublicTransScreenView_MembersInjector(
        mPresenterProvider,
        mPublicTransManagerProvider,
        mapPaddingManagerProvider,
        mapScreenPresenterProvider,
        mapControllerProvider,
        locationProvider);
  }

  @Override
  public void injectMembers(PublicTransScreenView instance) {
    // A null view is rejected before any field is touched, so injection into null never
    // half-completes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If one Provider throws, the fields before it are
    // already set and the rest stay null.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPublicTransManager = mPublicTransManagerProvider.get();
    instance.mapPaddingManager = mapPaddingManagerProvider.get();
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.locationProvider = locationProvider.get();
  }

  /**
   * The single-field setters have no null check of their own, so a null view throws a
   * NullPointerException when its field is written.
   */
  public static void injectMPresenter(
      PublicTransScreenView instance, Provider<PublicTransPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPublicTransManager(
      PublicTransScreenView instance, Provider<PublicTransManager> mPublicTransManagerProvider) {
    instance.mPublicTransManager = mPublicTransManagerProvider.get();
  }

  public static void injectMapPaddingManager(
      PublicTransScreenView instance, Provider<MapPaddingManager> mapPaddingManagerProvider) {
    instance.mapPaddingManager = mapPaddingManagerProvider.get();
  }

  public static void injectMapScreenPresenter(
      PublicTransScreenView instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectMapController(
      PublicTransScreenView instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectLocationProvider(
      PublicTransScreenView instance, Provider<CurrentLocationProvider> locationProvider) {
    instance.locationProvider = locationProvider.get();
  }
}
