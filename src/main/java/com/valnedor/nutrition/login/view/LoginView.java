/*
 * Empty interface with no methods; HomeFragment implements it.
 */
package com.valnedor.nutrition.login.view;

public interface LoginView {
}
