/*
 * Gives callers the DAO for saved simulations and the DAO for simulation details from one session
 * object.
 */
package com.selvitro.data.business.simulation.db.greendao;

/**
 * The draft session as DataSaver and SimulationDetailRepository use it; app.db.SimulationDaoSession
 * (what DatabaseManager hands out) implements it.
 */
public interface DaoSession {

    SimulationSaveBeanDao getSimulationSaveBeanDao();

    SimulationDetailBeanDao getSimulationDetailBeanDao();
}
