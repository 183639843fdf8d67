package com.valnedor.nutrition.login.module;

/**
 * Reply of the user updates (name, picture, password). Nothing of it is read.
 */
public class LoginInfoResponse {
}
