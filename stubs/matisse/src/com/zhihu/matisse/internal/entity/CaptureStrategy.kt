// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity): where a camera photo is
// saved (the public Pictures folder or the app's own) and the FileProvider authority that shares it.
package com.zhihu.matisse.internal.entity

class CaptureStrategy(val isPublic: Boolean, val authority: String)
