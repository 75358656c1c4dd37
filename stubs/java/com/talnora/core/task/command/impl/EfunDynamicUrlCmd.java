// Stand-in for the publisher SDK's dynamic-domain command: carries the looked-up addresses.
package com.talnora.core.task.command.impl;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunDynamicUrlCmd extends EfunCommand {
    private final UrlBean result;

    public EfunDynamicUrlCmd(UrlBean result) {
        this.result = result;
    }

    public UrlBean getResult() {
        return result;
    }
}
