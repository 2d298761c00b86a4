package com.ixletia;

public final class R {}
