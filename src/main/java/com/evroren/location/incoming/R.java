package com.evroren.location.incoming;

public final class R {
}
