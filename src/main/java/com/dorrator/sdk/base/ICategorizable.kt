/*
 * Marker interface with no members.
 */
package com.dorrator.sdk.base

interface ICategorizable
