package com.tordarex.watch.aqgs2.db.entity;

import com.tordarex.watch.aqgs2.entity2.Disease;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One entry of the server's disease list (init/disease_list), cached for the case history pickers.
 */
@Entity
public class DiseaseDB {

    @Id(autoincrement = true)
    private Long id;
    private String disease_id;
    private String disease_name;

    public DiseaseDB(Disease disease) {
        this.disease_id = disease.getId();
        this.disease_name = disease.getName();
    }

    @Keep
    public DiseaseDB(Long id, String disease_id, String disease_name) {
        this.id = id;
        this.disease_id = disease_id;
        this.disease_name = disease_name;
    }

    @Keep
    public DiseaseDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisease_id() {
        return this.disease_id;
    }

    public void setDisease_id(String disease_id) {
        this.disease_id = disease_id;
    }

    public String getDisease_name() {
        return this.disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }
}
