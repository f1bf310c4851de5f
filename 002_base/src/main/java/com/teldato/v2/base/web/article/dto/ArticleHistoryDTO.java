/*
 * Carries one article history record: a member id, an article id, a branch id and whether the
 * entry is an add or a delete. It is a plain serializable bean. It is filled either through the
 * four-argument constructor or through the no-argument constructor and its setters.
 */
package com.teldato.v2.base.web.article.dto;

import com.teldato.v2.base.web.article.enumeration.ArticleHistoryType;

import java.io.Serializable;

public class ArticleHistoryDTO implements Serializable {

  /**
   * Fixed explicitly, so Java serialization does not compute an id from the class structure.
   */
  private static final long serialVersionUID = 3242558709691249528L;

  private String membersId;
  
  private Long articleId;

  private Long branchId;
  
  private ArticleHistoryType historyType;
  
  public ArticleHistoryDTO() {}
  
  public ArticleHistoryDTO(String membersId, Long articleId, Long branchId,
      ArticleHistoryType historyType) {
    this.membersId = membersId;
    this.articleId = articleId;
    this.branchId = branchId;
    this.historyType = historyType;
  }

  public String getMembersId() {
    return membersId;
  }

  public void setMembersId(String membersId) {
    this.membersId = membersId;
  }

  public Long getArticleId() {
    return articleId;
  }

  public void setArticleId(Long articleId) {
    this.articleId = articleId;
  }

  public Long getBranchId() {
    return branchId;
  }

  public void setBranchId(Long branchId) {
    this.branchId = branchId;
  }

  public ArticleHistoryType getHistoryType() {
    return historyType;
  }

  public void setHistoryType(ArticleHistoryType historyType) {
    this.historyType = historyType;
  }
  

}
