package com.talvabex.appcore.utils

/**
 * Email [String] validation result.
 */
enum class EmailValidationResult {
  /** Field is valid, check passed. */
  VALID,

  /** Field is empty. */
  EMPTY,

  /** Field is not empty, but still invalid. */
  INVALID
}
