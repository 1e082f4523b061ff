/*
 * Two backend environment choices: production and staging.
 */
package com.dorrator.sdk

enum class Environment { PROD, STAGING }
