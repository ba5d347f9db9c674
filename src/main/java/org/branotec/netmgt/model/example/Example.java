package org.branotec.netmgt.model.example;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.branotec.netmgt.model.OnmsIpConfig;
import org.branotec.netmgt.model.OnmsNode;
import org.branotec.netmgt.model.OnmsVlanTable;
import org.codehaus.jackson.map.ObjectMapper;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * The README's example: opens a SessionFactory from the shipped hibernate.cfg.xml, with the
 * connection given as the system properties hibernate.connection.url, .username and .password,
 * saves a node with an IP config and a VLAN table row, loads them in a new session, and prints the
 * config as XML and the row as JSON.
 */
public class Example {

    public static void main(final String[] args) throws Exception {
        final SessionFactory factory = new Configuration().configure().buildSessionFactory();
        try {
            Session session = factory.openSession();
            session.beginTransaction();
            final OnmsNode node = new OnmsNode();
            node.setForeignSource("example");
            node.setForeignId("node1");
            session.save(node);
            final OnmsIpConfig config = new OnmsIpConfig();
            config.setNode(node);
            config.setIpAddress("192.0.2.5");
            config.setNetMask("255.255.255.0");
            session.save(config);
            final OnmsVlanTable row = new OnmsVlanTable("192.0.2.5", node);
            row.setCvlanId(100);
            row.setSvlanId(200);
            session.save(row);
            session.getTransaction().commit();
            session.close();

            session = factory.openSession();
            final Marshaller marshaller = JAXBContext.newInstance(OnmsIpConfig.class).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshaller.marshal(session.get(OnmsIpConfig.class, config.getId()), System.out);
            System.out.println(new ObjectMapper().writeValueAsString(session.get(OnmsVlanTable.class, row.getId())));
            session.close();
        } finally {
            factory.close();
        }
    }
}
