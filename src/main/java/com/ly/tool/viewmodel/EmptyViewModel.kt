package com.ly.tool.viewmodel

import com.ly.tool.base.BaseViewModel

/**
 * Description 用于无Model的View
 */
class EmptyViewModel : BaseViewModel()
