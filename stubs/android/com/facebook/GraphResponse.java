package com.facebook;

/**
 * Stand-in for Facebook's GraphResponse: passed to a Graph callback beside the answered object
 * (the app reads only the object).
 */
public class GraphResponse {
}
