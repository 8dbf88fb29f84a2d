/*
 * Sets the MockManager field on a DebugPrefFragment. It does so either from a held provider
 * through injectMembers, or directly through the static injectMockManager, which the debug
 * component calls.
 */
package com.talvabex.debug.debug;

import com.talvabex.debug.mock.MockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugPrefFragment_MembersInjector implements MembersInjector<DebugPrefFragment> {
  private final Provider<MockManager> mockManagerProvider;

  public DebugPrefFragment_MembersInjector(Provider<MockManager> mockManagerProvider) {
    this.mockManagerProvider = mockManagerProvider;
  }

  public static MembersInjector<DebugPrefFragment> create(Provider<MockManager> mockManagerProvider) {
    return new DebugPrefFragment_MembersInjector(mockManagerProvider);
  }

  @Override
  public void injectMembers(DebugPrefFragment instance) {
    injectMockManager(instance, mockManagerProvider.get());
  }

  /**
   * This writes the package-visible field directly, which works because this class shares the
   * fragment's package.
   */
  public static void injectMockManager(DebugPrefFragment instance, MockManager mockManager) {
    instance.mockManager = mockManager;
  }
}
