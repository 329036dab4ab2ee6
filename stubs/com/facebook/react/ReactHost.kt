// Stand-in for React Native's host type.
package com.facebook.react

interface ReactHost
