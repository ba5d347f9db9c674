/*
 * Wraps a list of OnmsProfile so that it serializes with a "profiles" root and one "profile"
 * element per entry in both XML and JSON. JaxbListWrapper provides the list storage, and
 * getObjects is overridden only to attach these names.
 */
package org.branotec.netmgt.model;

import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonRootName;
import org.branotec.core.config.api.JaxbListWrapper;

@SuppressWarnings("deprecation")
@XmlRootElement(name="profiles")
@JsonRootName(value="profiles")
public class OnmsProfileList extends JaxbListWrapper<OnmsProfile> {
    private static final long serialVersionUID = 1L;

    public OnmsProfileList() {
    }

    public OnmsProfileList(final Collection<? extends OnmsProfile> profiles) {
        super(profiles);
    }

    @Override
    @XmlElement(name="profile")
    @JsonProperty("profile")
    public List<OnmsProfile> getObjects() {
        return super.getObjects();
    }
}
