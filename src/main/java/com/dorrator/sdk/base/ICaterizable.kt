package com.dorrator.sdk.base

interface ICaterizable
