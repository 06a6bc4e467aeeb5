// Test-only stand-in for an SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its
// method signatures: without it WallpaperManager cannot even load on SDK 35 (robolectric issue #11520).
// Nothing calls it on SDK 35.
package android.app.wallpaper

class WallpaperDescription
