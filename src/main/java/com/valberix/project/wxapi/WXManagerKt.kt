package com.valberix.project.wxapi
