/*
 * Holds the props list from a response; it does not extend HttpData, and the list is null until
 * setProps runs.
 */
package com.elveria.sheshu.http.response.jalrobex;

import com.elveria.sheshu.http.module.agrgame.PropsVO;

import java.util.List;

public class ArgGamesDrawPropsResponse {
    private List<PropsVO> props;

    public List<PropsVO> getProps() {
        return props;
    }

    public void setProps(List<PropsVO> props) {
        this.props = props;
    }
}
