package com.garrovo.my2c2psdk.cores;

import e.b.k.m_2;

public class BaseActivity extends m_2 {

}
